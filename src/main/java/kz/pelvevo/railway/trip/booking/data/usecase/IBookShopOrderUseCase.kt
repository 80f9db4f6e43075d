/*
 * Books a shop order through the platform service; the implementation wraps the call in
 * BaseRepository.safeApiCall, with PlatformError as the error type.
 */
package kz.pelvevo.railway.trip.booking.data.usecase

import com.galnemex.networkkit.data.model.Result
import com.galnemex.networkkit.data.repository.BaseRepository
import kz.pelvevo.railway.base.model.PlatformError
import kz.pelvevo.railway.base.network.AviaPlatformService
import kz.pelvevo.railway.trip.payment.data.model.PlatformBookResponse
import kz.pelvevo.railway.trip.payment.data.model.PlatformBookingRequest

/** Books a shop order; a refusal comes back as [PlatformError]. */
interface IBookShopOrderUseCase {
    /**
     * Declared as operator invoke, so callers write useCase(request).
     */
    suspend operator fun invoke(request: PlatformBookingRequest): Result<PlatformBookResponse>
}

class BookShopOrderUseCase(private val service: AviaPlatformService) : BaseRepository(), IBookShopOrderUseCase {
    override suspend fun invoke(request: PlatformBookingRequest): Result<PlatformBookResponse> =
        safeApiCall(PlatformError::class) { service.bookShopOrder(request) }
}
