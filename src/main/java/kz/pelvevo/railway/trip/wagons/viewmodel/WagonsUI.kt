/*
 * Models the wagon-loading result as one of three states: Loading, Error carrying ErrorDetails, or
 * Success with wagon segments and a companions flag that defaults to false.
 */
package kz.pelvevo.railway.trip.wagons.viewmodel

import java.util.ArrayList

import kz.pelvevo.railway.base.model.ErrorDetails
import kz.pelvevo.railway.trip.wagons.data.model.WagonSegment

sealed class WagonsUI {

    data class Success(
        val data: ArrayList<WagonSegment>,
        val companionsFeatureActivated: Boolean = false
    ) : WagonsUI()

    data class Error(val details: ErrorDetails) : WagonsUI()

    object Loading : WagonsUI()
}
