/*
 * Wraps FragmentNewTrainsBinding.inflate as a function of an inflater, an optional parent and an
 * attach flag, so binding inflation can be passed around as a factory.
 */
package kz.pelvevo.railway.trip.trains.ui.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import kotlin.jvm.functions.Function3
import kz.pelvevo.railway.databinding.FragmentNewTrainsBinding

internal object FragmentNewTrainsBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentNewTrainsBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentNewTrainsBinding.inflate(inflater, parent, attachToParent)
}
