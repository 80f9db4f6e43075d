// Stand-in for the Rahmet cashback SDK (an outside payment service that no registry serves): it starts a cashback
// payment of a bill by giving the link that opens it; here that link is the backend's page for the bill, which
// leaves the order unpaid.
package cashback.rahmet.data.entity

/** Whether the Rahmet app is on the device. */
data class RahmetInfo(val rahmetAppInstalled: Boolean?)

data class RahmetRequest(val billId: String, val providerId: String, val shopId: String, val rahmetInfo: RahmetInfo)
