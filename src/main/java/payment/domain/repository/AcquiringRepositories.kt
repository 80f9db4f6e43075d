/*
 * Contracts for starting a bill's payment, by acquiring or electronically. Each returns a Result,
 * which holds either the value or the error details.
 */
package payment.domain.repository

import base.Result
import payment.data.entity.AcquiringStartResponse
import payment.data.entity.ElectronicPaymentResponse
import payment.data.entity.OrderAcquiringRequest

interface OrderAcquiringRepository {
    /** The acquirer's payment page (HTML) for the bill. */
    suspend fun paymentProcessStart(params: OrderAcquiringRequest): Result<String>

    /**
     * The alternative start yields the acquirer's order id rather than a page.
     */
    suspend fun paymentProcessStartAlternative(params: OrderAcquiringRequest): Result<AcquiringStartResponse>
}

interface ElectronicPaymentRepository {
    suspend fun startTransaction(jsonString: String, iokaOrderId: String, type: String): Result<ElectronicPaymentResponse>
}
