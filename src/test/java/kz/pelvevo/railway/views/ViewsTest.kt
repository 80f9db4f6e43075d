/*
 * Robolectric tests that build the app's custom views on a themed context and drive them by clicks
 * and setters, checking visibility, selection, text and enabled state. Each test makes its own
 * views, so no view state carries over between tests. Only the bottom-sheet test needs an
 * activity, to host the DialogFragment that shows the header.
 */
package kz.pelvevo.railway.views

import android.os.Bundle
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import kz.pelvevo.railway.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ViewsTest {

    /**
     * JUnit makes a new instance, and so a new wrapper, for each test; the views get
     * R.style.AppTheme rather than the bare application context.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    @Test
    fun inputViewShowsHintsAndErrorsAndClearsAndLocks() {
        val view = AVTInputView(context)
        val editText = view.inputBinding.editText
        val helper = view.inputBinding.helperText
        // ContactsFragmentNew finds the field from its edit text this way.
        assertSame(view, editText.parent.parent.parent)
        // Before any state with a message is set, the helper takes no space at all: GONE, not
        // INVISIBLE.
        assertEquals(View.GONE, helper.visibility)

        // ERROR with the empty-input message must show exactly that text; UNFOCUSED with no
        // message must then hide the helper again.
        view.onFocusChanged(context.getString(R.string.empty_input), BackgroundState.ERROR)
        assertEquals(View.VISIBLE, helper.visibility)
        assertEquals("Заполните это поле", helper.text.toString())
        view.onFocusChanged(state = BackgroundState.UNFOCUSED)
        assertEquals(View.GONE, helper.visibility)

        view.setText("05-03-1990")
        assertFalse(view.isEmpty())
        // A click on the clear button alone must empty a field that setText filled.
        view.inputBinding.clearButton.performClick()
        assertTrue(view.isEmpty())

        // Disabling the outer view must reach the inner edit text.
        view.isEnabled = false
        assertFalse(editText.isEnabled)
    }

    @Test
    fun genderViewsKeepOneChoice() {
        // Both gender views share the ids and the rule: nothing is chosen at first, and a click on
        // one side deselects the other, checked in both directions.
        for (view in listOf(AVTGenderView(context), AVTGenderViewNew(context))) {
            val male = view.findViewById<TextView>(R.id.male)
            val female = view.findViewById<TextView>(R.id.female)
            assertFalse(male.isSelected || female.isSelected)

            female.performClick()
            assertTrue(female.isSelected)
            assertFalse(male.isSelected)
            male.performClick()
            assertTrue(male.isSelected)
            assertFalse(female.isSelected)
        }
    }

    @Test
    fun spinnerSelectsByNameAndKeepsSelectionForUnknownName() {
        val view = AVTSpinnerView(context)
        view.setItems(arrayListOf("Казахстан", "Россия", "Узбекистан"))

        view.selectItem("Россия")
        assertEquals(1, view.selectedItemPosition)
        // An unknown name must keep the earlier choice (index 1) rather than reset the selection.
        view.selectItem("Атлантида")
        assertEquals("Россия", view.selectedItem)
        view.selectItem(2)
        assertEquals("Узбекистан", view.selectedItem)
    }

    @Test
    fun preloaderStaysHiddenUntilAScreenShowsIt() {
        // PaymentFragment ignores Back while its preloader is visible.
        assertEquals(View.GONE, PreloaderView(context).visibility)
    }

    @Test
    fun bottomSheetHeaderCloseDismissesItsSheet() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        Sheet().show(activity.supportFragmentManager, "sheet")
        // show() only schedules the transaction; running it now makes the fragment findable by its
        // tag, with its view already built.
        activity.supportFragmentManager.executePendingTransactions()
        val sheet = activity.supportFragmentManager.findFragmentByTag("sheet") as Sheet

        sheet.requireView().findViewById<View>(R.id.close_button).performClick()
        // Dismissal commits its removal asynchronously, so the main looper is idled before the
        // fragment is looked up again.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("sheet"))
    }

    class Sheet : DialogFragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            BottomSheetHeaderView(requireContext())
    }
}
