/*
 * Declares one suspending lookup of an order's payment methods, wrapped in Result.
 */
package payment.domain.repository

import base.Result
import payment.domain.model.OrderParams
import payment.domain.model.OrderPayment

interface PaymentRepository {
    suspend fun getPaymentMethods(orderParams: OrderParams): Result<OrderPayment>
}
