package kz.pelvevo.railway.trip.trains.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kz.pelvevo.railway.subscriptions.models.SubscribedTrain

/** What a subscription form is for: the trains of a search, one train, or a saved subscription to renew. */
sealed class SubscriptionType : Parcelable {
    abstract val directionId: Long

    @Parcelize
    data class GeneralSubscription(override val directionId: Long, val trains: List<TrainSearchResult>) : SubscriptionType()

    @Parcelize
    data class CertainTrainSubscription(override val directionId: Long, val train: TrainSearchResult) : SubscriptionType()

    @Parcelize
    data class UpdateSubscription(
        override val directionId: Long,
        val trains: List<TrainSearchResult>,
        val subscribedTrain: SubscribedTrain
    ) : SubscriptionType()
}
