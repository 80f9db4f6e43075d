/*
 * Sorts a server error text into a search error category by looking for known code substrings.
 * Null or unmatched text yields OTHER.
 */
package kz.pelvevo.railway.trip.trains.model

enum class TrainSearchError {

    NO_TRAINS,
    NO_PLACES,
    OTHER;

    object TrainErrorKey {
        const val NO_TRAINS = "1092014"
        const val NO_PLACES = "1092021"
    }

    companion object {
        fun create(errorText: String?) : TrainSearchError {
            return when {
                errorText != null -> {
                    when {
                        // NO_PLACES is checked first, so text that contains both codes maps to
                        // NO_PLACES.
                        errorText.contains(TrainErrorKey.NO_PLACES) -> {
                            NO_PLACES
                        }
                        errorText.contains(TrainErrorKey.NO_TRAINS) -> {
                            NO_TRAINS
                        }
                        else -> {
                            OTHER
                        }
                    }
                }
                else -> {
                    OTHER
                }
            }
        }
    }
}
