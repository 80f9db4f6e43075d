/*
 * Reads the booking phone saved in default shared preferences, and sends start-of-sales
 * subscription requests to the monolith service. The network call is wrapped in safeApiCall, so
 * the outcome comes back as a Result.
 */
package kz.pelvevo.railway.startSales.data

import android.content.SharedPreferences

import com.galnemex.networkkit.data.model.Result
import com.galnemex.networkkit.data.repository.BaseRepository

import kz.pelvevo.railway.base.model.PlatformError
import kz.pelvevo.railway.base.network.MonolithService
import kz.pelvevo.railway.trip.connection.request.SubscribeStartSalesParams

class SubscriptionRepository(
    private val service: MonolithService,
    private val defaultPreferences: SharedPreferences
) : ISubscriptionRepository, BaseRepository() {

    override fun getSavedPhone(): String? {
        // Returns null when no phone has been stored under the "book_phone" key.
        with(defaultPreferences) { return getString("book_phone", null) }
    }

    /**
     * Only the five listed fields of params are forwarded, and PlatformError is passed to
     * safeApiCall as the error handler class.
     */
    override suspend fun subscribeToStartSales(params: SubscribeStartSalesParams): Result<Any> =
        safeApiCall(
            apiCall = {
                service.subscribeToStartSales(
                    departureStation = params.departureStation,
                    arrivalStation = params.arrivalStation,
                    departureDate = params.departureDate,
                    email = params.email,
                    token = params.token
                )
            },
            errorHandler = PlatformError::class
        )
}
