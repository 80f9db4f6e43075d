/*
 * Compares an old and a new order list for DiffUtil. Two entries are the same order when their
 * orderId matches. A matched pair counts as unchanged only when status and first-booking leftTime
 * agree, so a change in either gets the row rebound rather than just moved.
 */
package kz.pelvevo.railway.order.adapter

import androidx.recyclerview.widget.DiffUtil
import kz.pelvevo.railway.order.model.OrderResponse

class OrderDiffUtilCallback(
    private var oldOrderList: List<OrderResponse> = emptyList(),
    private var newOrderList: List<OrderResponse> = emptyList()
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldOrderList.size
    }

    override fun getNewListSize(): Int {
        return newOrderList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldOrderList[oldItemPosition]
        val new = newOrderList[newItemPosition]
        // Identity rests on orderId alone, so an order whose other fields changed is still tracked
        // as the same row.
        return old.orderId == new.orderId
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldOrderList[oldItemPosition]
        val new = newOrderList[newItemPosition]
        // Only the first booking's leftTime and the status count as content; an order without
        // bookings has no leftTime.
        return old.bookings.firstOrNull()?.leftTime == new.bookings.firstOrNull()?.leftTime &&
                old.orderStatus == new.orderStatus
    }

}
