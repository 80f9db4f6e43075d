/*
 * Resolves TripViewModel with Koin's getSharedViewModel, scoped to whatever ViewModelStoreOwner
 * the from function returns, such as the host activity via FragmentActivityOwnerProvider.
 * Fragments using the same owner therefore share one instance, and the qualifier and parameters
 * pass through unchanged.
 */
package kz.pelvevo.railway.trip.trains.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kz.pelvevo.railway.trip.viewmodel.TripViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class TripViewModelProvider(private val fragment: Fragment,
                            private val qualifier: Qualifier?,
                            private val from: () -> ViewModelStoreOwner,
                            private val parameters: (() -> ParametersHolder)?) : Function0<ViewModel> {
    override fun invoke(): TripViewModel {
        return fragment.getSharedViewModel(TripViewModel::class, qualifier, from, parameters)
    }
}
