/*
 * Resolves NewFilterViewModel through Koin's getViewModel on the given lifecycle owner, passing
 * the optional qualifier and parameter supplier through unchanged. The lookup runs each time
 * invoke is called, not when the provider is built.
 */
package kz.pelvevo.railway.trip.trains.ui.fragment

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import kotlin.jvm.functions.Function0
import kz.pelvevo.railway.trip.trains.ui.viewmodel.NewFilterViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class NewFilterViewModelProvider(private val owner: LifecycleOwner,
                                 private val qualifier: Qualifier?,
                                 private val parameters: (() -> ParametersHolder)?) : Function0<ViewModel> {
    override fun invoke(): NewFilterViewModel {
        return owner.getViewModel(NewFilterViewModel::class, qualifier, parameters)
    }
}
