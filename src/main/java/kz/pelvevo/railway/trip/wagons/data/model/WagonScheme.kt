package kz.pelvevo.railway.trip.wagons.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A wagon's scheme: one [WagonScheme] a level, the first the lowest. */
@Parcelize
data class LevelsList(val levels: List<WagonScheme>) : Parcelable

/** One level of a scheme, [width] × [height] dp, with the objects drawn on it. */
@Parcelize
data class WagonScheme(
    val width: Int,
    val height: Int,
    val objects: List<WagonSchemeObject>,
) : Parcelable

/** An object of a scheme at ([startX], [startY]) dp. */
@Parcelize
data class WagonSchemeObject(
    val wagonObjectType: WagonObjectType,
    val startX: Int,
    val startY: Int,
    val params: Params,
) : Parcelable {

    /**
     * [name]: the drawable of an ICON; [number]: the place of a SEAT; [content]: the text of a TEXT;
     * [endX]/[endY]: the end of a PARTITION.
     */
    @Parcelize
    data class Params(
        val width: Int? = null,
        val height: Int? = null,
        val name: String? = null,
        val number: Int? = null,
        val content: String? = null,
        val contentPositionType: ContentPositionType? = null,
        val endX: Int? = null,
        val endY: Int? = null,
    ) : Parcelable
}

enum class WagonObjectType { ICON, RECTANGLE, TEXT, PARTITION, SEAT }

enum class ContentPositionType { LEFT, CENTER, RIGHT }
