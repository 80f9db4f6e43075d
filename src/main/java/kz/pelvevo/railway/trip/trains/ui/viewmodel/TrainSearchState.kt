/*
 * Models each outcome of a train search as one subtype of a sealed hierarchy, so a when expression
 * over the state must cover every subtype.
 */
package kz.pelvevo.railway.trip.trains.ui.viewmodel

import java.util.ArrayList

import kz.pelvevo.railway.base.model.ErrorDetails
import kz.pelvevo.railway.trip.trains.data.model.NewSearchResponse
import kz.pelvevo.railway.trip.trains.data.model.TrainSearchResult
import kz.pelvevo.railway.trip.trains.data.model.TrainSplitSearchCombinations

sealed class TrainSearchState {

    /**
     * Carries the response together with three display flags.
     */
    data class Success(
        val data: NewSearchResponse,
        val showAstanaTime: Boolean,
        val showTalgoFilter: Boolean,
        val showAlternativeSearch: Boolean,
    ) : TrainSearchState()

    data class Empty(
        val data: NewSearchResponse,
        val showAlternativeSearch: Boolean,
        val stationNames: String? = null,
        val trainSearchResults: ArrayList<TrainSearchResult>? = null
    ) : TrainSearchState()

    /**
     * Has the same fields as Empty, so only the subtype tells the two apart; the optional fields
     * default to null.
     */
    data class SuggestedSearch(
        val data: NewSearchResponse,
        val showAlternativeSearch: Boolean,
        val stationNames: String? = null,
        val trainSearchResults: ArrayList<TrainSearchResult>? = null
    ) : TrainSearchState()

    data class Transfer(
        val transfers: List<TrainSplitSearchCombinations>
    ) : TrainSearchState()

    /**
     * Holds the unfiltered results alongside the filtered list.
     */
    data class Filtered(
        val trainSearchResults: List<TrainSearchResult>,
        val filteredTrains: List<TrainSearchResult>
    ) : TrainSearchState()

    /**
     * Not a data class, so two Error instances with equal details are not equal.
     */
    class Error(val error: ErrorDetails) : TrainSearchState()

}
