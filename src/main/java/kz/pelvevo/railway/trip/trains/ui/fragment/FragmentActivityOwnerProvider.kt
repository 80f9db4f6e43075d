/*
 * Supplies the fragment's host activity as a ViewModelStoreOwner, throwing TypeCastException when
 * the fragment has no activity or its activity is not a ViewModelStoreOwner.
 */
package kz.pelvevo.railway.trip.trains.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.TypeCastException
import kotlin.jvm.functions.Function0

class FragmentActivityOwnerProvider(private val fragment: Fragment) : Function0<ViewModelStoreOwner> {
    override fun invoke() = fragment.activity as? ViewModelStoreOwner
            ?: throw TypeCastException("null cannot be cast to non-null type androidx.lifecycle.ViewModelStoreOwner")
}
