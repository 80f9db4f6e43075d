package kz.galnemex.compositeadapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** Creates and binds the rows of the items of exactly [modelClass] within a [CompositeAdapter]. */
abstract class DelegateAdapter<M : DelegateAdapterItem, in VH : RecyclerView.ViewHolder>(
    val modelClass: Class<out M>
) {
    abstract fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder

    abstract fun bindViewHolder(model: M, viewHolder: VH, payloads: List<DelegateAdapterItem.Payloadable>)
}
