// Stand-in for the Rahmet cashback SDK's start call (see ../Rahmet.kt): the link it answers is the backend's
// cashback page of the bill, which leaves the order unpaid.
package cashback.rahmet.domain.usecase

import base.Either
import base.ScopedUseCase
import cashback.rahmet.data.entity.RahmetRequest
import cashback.rahmet.domain.model.RahmetResult
import exceptions.model.ErrorDetails

class StartRahmet(private val baseUrl: String) : ScopedUseCase<RahmetResult, RahmetRequest>() {
    override suspend fun run(params: RahmetRequest): Either<ErrorDetails, RahmetResult> =
        Either.Right(RahmetResult("${baseUrl}shop/bills/${params.billId}/rahmet/"))
}
