/*
 * Picks one delegate per item and keeps that choice consistent. The Builder fixes the delegate
 * list in registration order, getItemViewType searches it for the item's exact class, and creation
 * and binding index into the same list. ItemDiff turns each item's id, content and payload into
 * list updates, and the payload reaches the delegate on rebinding.
 */
package kz.galnemex.compositeadapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter whose rows are made by the delegate registered for each item's class; the view
 * type is the delegate's index. Items are diffed by [DelegateAdapterItem.id] and
 * [DelegateAdapterItem.content], and a changed item is rebound with its [DelegateAdapterItem.payload].
 */
class CompositeAdapter private constructor(
    private val delegates: List<DelegateAdapter<DelegateAdapterItem, RecyclerView.ViewHolder>>
) : ListAdapter<DelegateAdapterItem, RecyclerView.ViewHolder>(ItemDiff) {

    /**
     * Uses class equality, not instanceof, so an item of a subclass of a registered class finds no
     * delegate and gets -1, which fails as a list index. If two delegates share a class, the first
     * one registered wins.
     */
    override fun getItemViewType(position: Int): Int {
        val itemClass = getItem(position).javaClass
        return delegates.indexOfFirst { it.modelClass == itemClass }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        delegates[viewType].createViewHolder(parent)

    /**
     * The full bind goes through the payload overload with an empty list, so each delegate has one
     * binding entry point.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        onBindViewHolder(holder, position, mutableListOf())

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // Payloads that are not Payloadable are dropped before the delegate sees them.
        delegates[getItemViewType(position)].bindViewHolder(
            getItem(position), holder, payloads.filterIsInstance<DelegateAdapterItem.Payloadable>()
        )
    }

    class Builder {
        private val delegates = mutableListOf<DelegateAdapter<DelegateAdapterItem, RecyclerView.ViewHolder>>()

        @Suppress("UNCHECKED_CAST")
        fun add(delegate: DelegateAdapter<*, *>): Builder = apply {
            delegates += delegate as DelegateAdapter<DelegateAdapterItem, RecyclerView.ViewHolder>
        }

        /**
         * The copy keeps later add calls from changing an adapter already built.
         */
        fun build(): CompositeAdapter = CompositeAdapter(delegates.toList())
    }

    private object ItemDiff : DiffUtil.ItemCallback<DelegateAdapterItem>() {
        override fun areItemsTheSame(oldItem: DelegateAdapterItem, newItem: DelegateAdapterItem) =
            oldItem.javaClass == newItem.javaClass && oldItem.id() == newItem.id()

        override fun areContentsTheSame(oldItem: DelegateAdapterItem, newItem: DelegateAdapterItem) =
            oldItem.content() == newItem.content()

        override fun getChangePayload(oldItem: DelegateAdapterItem, newItem: DelegateAdapterItem): Any =
            oldItem.payload(newItem)
    }
}
