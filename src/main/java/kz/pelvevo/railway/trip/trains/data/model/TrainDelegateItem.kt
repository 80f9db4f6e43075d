package kz.pelvevo.railway.trip.trains.data.model

import kz.galnemex.compositeadapter.DelegateAdapterItem

/** A train of the platform list. */
data class TrainDelegateItem(val train: TrainSearchResult) : DelegateAdapterItem {
    override fun id(): Any = train.trainInfo.techNumber + train.departureDateTimeStr

    override fun content(): Any = train

    override fun payload(other: Any): DelegateAdapterItem.Payloadable = DelegateAdapterItem.ChangePayload.None
}

/** The Jasyl Juma banner row of the platform list. */
object JasylJumaBannerDelegate : DelegateAdapterItem {
    override fun id(): Any = javaClass.name

    override fun content(): Any = javaClass.name

    override fun payload(other: Any): DelegateAdapterItem.Payloadable = DelegateAdapterItem.ChangePayload.None
}
