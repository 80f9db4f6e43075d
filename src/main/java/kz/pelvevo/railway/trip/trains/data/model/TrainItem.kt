/*
 * Pairs an optional train search result with one of two item type codes.
 */
package kz.pelvevo.railway.trip.trains.data.model

data class TrainItem(
    val itemType: Int,
    val train: TrainSearchResult? = null
) {
    companion object {
        const val TRAIN_LIST_ITEM = 1
        const val ALTERNATIVE_SEARCH_ITEM = 2
    }
}
