/*
 * Builds the payment-screen data from a booking response. For round trips, the response's payment
 * methods are used as given. Otherwise a bank-card entry comes first, using the response's
 * top-level payment link. It is followed by one entry for each method in the response, each titled
 * with the kaspi_bank string and described by that method's own title.
 */
package kz.pelvevo.railway.trip.payment.model

import android.content.Context

import kz.pelvevo.railway.R
import kz.pelvevo.railway.trip.connection.response.BookResponse

class BookData {
    /**
     * Set only by configureBookData. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var orderID: String
    var amount: Int = 0
    var serviceFee: Int = 0
    lateinit var paymentMethods: ArrayList<PaymentMethod>

    companion object {

        fun configureBookData(context: Context, bookResponse: BookResponse, isRoundtrip: Boolean): BookData {

            val bookData = BookData()

            bookData.orderID = bookResponse.orderID
            bookData.amount = bookResponse.amount
            bookData.serviceFee = bookResponse.serviceFee

            if (isRoundtrip) {
                bookData.paymentMethods = bookResponse.paymentMethods
            } else {
                val arrayOfPaymentMethods = ArrayList<PaymentMethod>()
                val bankCardPaymentMethod = PaymentMethod()
                bankCardPaymentMethod.title = context.getString(R.string.bank_card)
                bankCardPaymentMethod.description = context.getString(R.string.bank_card_desription)
                bankCardPaymentMethod.paymentLink = bookResponse.paymentLink
                arrayOfPaymentMethods.add(bankCardPaymentMethod)

                // For example, a response with two methods gives three entries, with the bank card
                // at index 0.
                for (i in 0 until bookResponse.paymentMethods.size) {
                    val paymentMethod = PaymentMethod()
                    paymentMethod.title = context.getString(R.string.kaspi_bank)
                    paymentMethod.description = bookResponse.paymentMethods[i].title
                    paymentMethod.paymentLink = bookResponse.paymentMethods[i].paymentLink
                    paymentMethod.imageLink = bookResponse.paymentMethods[i].imageLink
                    arrayOfPaymentMethods.add(paymentMethod)
                }

                bookData.paymentMethods = arrayOfPaymentMethods
            }

            return bookData
        }
    }

}
