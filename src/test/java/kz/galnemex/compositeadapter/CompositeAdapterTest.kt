/*
 * Checks that CompositeAdapter gives each item to the delegate registered for its class, whatever
 * the order of registration, and that a list update with a changed item reports that item's
 * payload. The test first creates and binds a holder for each position by hand. It then submits a
 * changed list and idles the main looper until the change notification arrives. Last, it rebinds
 * position 0 with that payload.
 */
package kz.galnemex.compositeadapter

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CompositeAdapterTest {

    /**
     * Identity comes from id and content from text. So Title(1, "Вагон 5") then Title(1, "Вагон
     * 6") is expected to be the same item with changed content, whose payload carries the new
     * text.
     */
    private data class Title(val id: Int, val text: String) : DelegateAdapterItem {
        override fun id(): Any = id
        override fun content(): Any = text
        override fun payload(other: Any): DelegateAdapterItem.Payloadable =
            if (other is Title) TextChanged(other.text) else DelegateAdapterItem.ChangePayload.None
    }

    private data class TextChanged(val text: String) : DelegateAdapterItem.Payloadable

    /**
     * Seat uses its number as both id and content, so Seat(12) in both lists yields no change
     * notification.
     */
    private data class Seat(val number: Int) : DelegateAdapterItem {
        override fun id(): Any = number
        override fun content(): Any = number
        override fun payload(other: Any): DelegateAdapterItem.Payloadable = DelegateAdapterItem.ChangePayload.None
    }

    private class Holder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Each bind adds one line naming the delegate, model, payload list and view class, which shows
     * which delegate and view type served each position.
     */
    private val bound = mutableListOf<String>()

    private inner class TitleDelegate : DelegateAdapter<Title, Holder>(Title::class.java) {
        override fun createViewHolder(parent: ViewGroup) = Holder(TextView(parent.context))
        override fun bindViewHolder(model: Title, viewHolder: Holder, payloads: List<DelegateAdapterItem.Payloadable>) {
            bound += "title ${model.text} $payloads ${viewHolder.itemView.javaClass.simpleName}"
        }
    }

    private inner class SeatDelegate : DelegateAdapter<Seat, Holder>(Seat::class.java) {
        override fun createViewHolder(parent: ViewGroup) = Holder(View(parent.context))
        override fun bindViewHolder(model: Seat, viewHolder: Holder, payloads: List<DelegateAdapterItem.Payloadable>) {
            bound += "seat ${model.number} $payloads ${viewHolder.itemView.javaClass.simpleName}"
        }
    }

    @Test
    fun itemsGoToTheDelegateOfTheirClassAndChangesCarryTheirPayload() {
        // SeatDelegate is added first, yet the Title at position 0 still gets a TextView, so
        // routing follows the item's class and not the order of add.
        val adapter = CompositeAdapter.Builder().add(SeatDelegate()).add(TitleDelegate()).build()
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        adapter.submitList(listOf(Title(1, "Вагон 5"), Seat(12)))

        val holders = (0 until adapter.itemCount).map { position ->
            adapter.createViewHolder(parent, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }
        }
        assertEquals(listOf("title Вагон 5 [] TextView", "seat 12 [] View"), bound)

        val changes = mutableListOf<Pair<Int, Any?>>()
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
                changes += positionStart to payload
            }
        })
        // The list update is reported asynchronously, so the loop below idles the main looper in 5
        // ms steps for up to 5 s until a change is recorded.
        adapter.submitList(listOf(Title(1, "Вагон 6"), Seat(12)))
        val deadline = System.currentTimeMillis() + 5000
        while (changes.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Only position 0 changed, and its payload is TextChanged with the new text.
        assertEquals(listOf(0 to TextChanged("Вагон 6")), changes)

        bound.clear()
        // The payload reaches TitleDelegate as its payloads list. On the first bind that list was
        // empty.
        adapter.onBindViewHolder(holders[0], 0, mutableListOf(changes[0].second!!))
        assertEquals(listOf("title Вагон 6 [TextChanged(text=Вагон 6)] TextView"), bound)
    }
}
