/*
 * Draws a banner row inside a composite RecyclerView adapter for items of type
 * JasylJumaBannerDelegate. The row shows no model data. Binding only attaches a click handler to
 * the whole row, and that handler calls the callback passed to the constructor.
 */
package kz.pelvevo.railway.trip.trains.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kz.pelvevo.railway.databinding.ViewJasylJumaBannerBinding
import kz.pelvevo.railway.extensions.setThrottleOnClickListener
import kz.pelvevo.railway.trip.trains.data.model.JasylJumaBannerDelegate
import kz.galnemex.compositeadapter.DelegateAdapter
import kz.galnemex.compositeadapter.DelegateAdapterItem

/**
 * The class passed to the DelegateAdapter constructor is the model type this delegate handles in
 * the composite adapter.
 */
class JasylJumaBannerDelegateAdapter(
    private val onRootClicked: () -> Unit,
) :
    DelegateAdapter<JasylJumaBannerDelegate, JasylJumaBannerDelegateAdapter.ViewHolder>(
        JasylJumaBannerDelegate::class.java
    ) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView adds holder views to the parent itself.
        val binding = ViewJasylJumaBannerBinding.inflate(LayoutInflater.from(parent.context),
            parent,
            false)
        return ViewHolder(binding)
    }

    override fun bindViewHolder(
        model: JasylJumaBannerDelegate,
        viewHolder: ViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>,
    ) {
        // The model and payloads are ignored, so full binds and payload updates both just set the
        // row's click handler again.
        viewHolder.bind()
    }

    inner class ViewHolder(val binding: ViewJasylJumaBannerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            with(binding.root) {
                setThrottleOnClickListener {
                    onRootClicked()
                }
            }
        }
    }
}
