package payment.domain.model

import payment.data.entity.ElectronicPaymentResponse

/** The shop order whose payment methods are asked for, and who pays it. */
data class OrderParams(val shopId: String, val customerType: String?)

/** The acquirer's payment page, as HTML. */
data class OrderPaymentInHtml(val html: String)

/** One loan option: its term and the monthly payment. */
data class Options(val months: Int, val monthlyPayment: Int)

enum class DynamicModifierType { DISCOUNT, SURCHARGE }

data class ElectronicPaymentParams(val jsonString: String, val iokaOrderId: String, val type: String)

/** An electronic payment in progress: its order, status and the page that completes it. */
data class ElectronicPayment(val orderId: String, val status: String, val actionUrl: String?)

val electronicPaymentMapper: (ElectronicPaymentResponse) -> ElectronicPayment = {
    ElectronicPayment(it.orderId, it.status, it.actionUrl)
}
