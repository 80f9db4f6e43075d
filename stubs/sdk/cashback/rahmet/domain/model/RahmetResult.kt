// Stand-in for the Rahmet cashback SDK's result (see ../Rahmet.kt): the link that opens the payment.
package cashback.rahmet.domain.model

data class RahmetResult(val link: String)
