/*
 * Resolves NewTrainsViewModel with Koin's getViewModel scoped to the given lifecycle owner,
 * handing over the optional qualifier and parameter supplier as they are. Resolution happens on
 * every invoke rather than at construction.
 */
package kz.pelvevo.railway.trip.trains.ui.fragment

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import kotlin.jvm.functions.Function0
import kz.pelvevo.railway.trip.trains.ui.viewmodel.NewTrainsViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class NewTrainsViewModelProvider(private val owner: LifecycleOwner,
                                 private val qualifier: Qualifier?,
                                 private val parameters: (() -> ParametersHolder)?) : Function0<ViewModel> {
    override fun invoke(): NewTrainsViewModel {
        return owner.getViewModel(NewTrainsViewModel::class, qualifier, parameters)
    }
}
