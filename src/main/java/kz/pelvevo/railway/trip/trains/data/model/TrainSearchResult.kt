/*
 * Gson reads a search answer's train into this class, and Parcelable and Serializable let it go
 * into a Parcel or a serialized stream. Once a car type is chosen, toSelectedTrain turns it into
 * the SelectedTrain that the seats screens take. It fills Train with direction's stations and cuts
 * each date-time at 'T' so only the day part stays. It copies techNumber into both number and
 * techNumber and parses departureDateTimeStr with the full pattern to get the Date. direction
 * supplies the Train's stations, while tripDirection is passed on whole as SelectedTrain's
 * tripDirection.
 */
package kz.pelvevo.railway.trip.trains.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize
import com.galnemex.extensionkit.toDate

/**
 * A train of the current search: times are `yyyy-MM-dd'T'HH:mm:ss` local to the stations,
 * [tripDuration] is `d.HH:mm` or `HH:mm`.
 */
@Parcelize
data class TrainSearchResult(
    @SerializedName("train")
    val trainInfo: TrainInfo,
    val direction: Direction,
    @SerializedName("trip_direction")
    val tripDirection: Direction,
    @SerializedName("departure_date_time")
    val departureDateTimeStr: String,
    @SerializedName("arrival_date_time")
    val arrivalDateTimeStr: String,
    @SerializedName("trip_duration")
    val tripDuration: String,
    @SerializedName("car_summaries")
    val carSummaries: List<CarSummary>,
    @SerializedName("is_cheapest")
    val isCheapest: Boolean = false,
    @SerializedName("is_fastest")
    val isFastest: Boolean = false,
    @SerializedName("estimated_sellout")
    val estimatedSellout: Int? = null,
) : Parcelable, Serializable {

    /**
     * Mirrors trainInfo.isTransitTrain, the same flag toSelectedTrain passes as Train.isTransit;
     * it reads through on each access, so it always matches trainInfo.
     */
    val isTransitTrain: Boolean
        get() = trainInfo.isTransitTrain

    /** The train in the form the seats screens take, with the chosen car type. */
    fun toSelectedTrain(wagonType: String) = SelectedTrain(
        Train(
            departureStation = direction.stationFrom.nameFull,
            departureCode = direction.stationFrom.code,
            departureDateString = departureDateTimeStr.substringBefore('T'),
            arrivalStation = direction.stationTo.nameFull,
            arrivalCode = direction.stationTo.code,
            arrivalDateString = arrivalDateTimeStr.substringBefore('T'),
            number = trainInfo.techNumber,
            techNumber = trainInfo.techNumber,
            trainName = trainInfo.name,
            totalTimeString = tripDuration,
            isTransit = trainInfo.isTransitTrain,
            isCheapest = isCheapest,
            isFastest = isFastest,
            adminDepartureDateTime = departureDateTimeStr,
        ),
        departureDateTimeStr.toDate("yyyy-MM-dd'T'HH:mm:ss"),
        wagonType,
        tripDirection,
    )
}
