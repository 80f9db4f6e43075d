package kz.pelvevo.railway.trip.connection.request

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** What the seats screen is opened for: the search session, a new search, a round trip. */
@Parcelize
data class WagonSearchParams(
    val sessionId: String,
    val isNewSearch: Boolean,
    val isRoundtrip: Boolean,
) : Parcelable
