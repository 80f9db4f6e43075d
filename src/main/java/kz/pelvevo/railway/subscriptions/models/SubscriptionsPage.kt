package kz.pelvevo.railway.subscriptions.models

/** A page of the user's wait-list subscriptions. */
data class SubscriptionsPage(
    val count: Int,
    val results: List<SubscribedTrain>
)
