package kz.pelvevo.railway.passengers.model

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.parcelize.Parcelize
import kz.pelvevo.railway.trip.trains.domain.model.WaitListParams

/** A passenger of the current booking screens and of the saved passengers; [id] is its row in the table. */
@Parcelize
@Entity(tableName = "passenger")
data class Passenger(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    var tariff: Tariff = Tariff.ADULT,
    var firstname: String? = null,
    var lastname: String? = null,
    var parentname: String? = null,
    var iin: String? = null,
    var documentType: DocumentType = DocumentType.IDENTITY_CARD,
    var documentNumber: String? = null,
    var birthDate: Date? = null,
    var gender: Gender? = null,
    var citizenship: String? = null,
    var citizenshipCode: String? = null,
) : Parcelable {
    val patronymic: String?
        get() = parentname

    /** The passenger as a wait-list subscription books it. */
    fun toWaitListPassenger() = WaitListParams.Passenger(
        firstname, lastname, parentname, iin, documentType.code, documentNumber,
        birthDate?.let { SimpleDateFormat("yyyy-MM-dd", Locale.US).format(it) }, gender?.code, tariff.code, citizenshipCode
    )
}
