/*
 * Lists orders in a RecyclerView, replaces them through DiffUtil, and passes a tapped row's order
 * to the caller's lambda.
 */
package kz.pelvevo.railway.order.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import kz.pelvevo.railway.databinding.CellOrderBinding
import kz.pelvevo.railway.order.model.OrderResponse

/** Rows of cell_order, bound to their order. */
class OrderAdapter(private val onOrderClicked: (OrderResponse) -> Unit) : RecyclerView.Adapter<OrderAdapter.OrderHolder>() {

    private var orders: List<OrderResponse> = emptyList()

    fun setOrders(newOrders: List<OrderResponse>) {
        // The diff is computed from the old and new lists before orders is swapped, on the calling
        // thread.
        val diff = DiffUtil.calculateDiff(OrderDiffUtilCallback(orders, newOrders))
        orders = newOrders
        // Updates are dispatched after the swap, so rows rebound by them read the new list.
        diff.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        OrderHolder(CellOrderBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: OrderHolder, position: Int) {
        holder.binding.order = orders[position]
        holder.binding.executePendingBindings()
    }

    override fun getItemCount() = orders.size

    inner class OrderHolder(val binding: CellOrderBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                val position = bindingAdapterPosition
                // The position is NO_POSITION when the row is no longer bound or is waiting for a
                // layout after an update; such taps are ignored instead of indexing orders.
                if (position != RecyclerView.NO_POSITION) onOrderClicked(orders[position])
            }
        }
    }
}
