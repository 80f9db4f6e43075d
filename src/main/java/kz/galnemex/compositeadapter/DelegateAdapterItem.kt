package kz.galnemex.compositeadapter

/** An item of a [CompositeAdapter]; [id], [content] and [payload] drive its list diffing. */
interface DelegateAdapterItem {
    fun id(): Any
    fun content(): Any

    /** What changed from this item to [other] (the new item with the same id). */
    fun payload(other: Any): Payloadable

    interface Payloadable

    sealed class ChangePayload : Payloadable {
        object None : ChangePayload()
    }
}
