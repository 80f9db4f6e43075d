/*
 * Describes each kind of railway carriage the app can show and derives layout numbers and pictures
 * from the constant alone. create turns a category string and a type code into a constant. The
 * other methods then supply seat and cell counts and head, tail and cell drawables, resolved
 * through ContextCompat. unknown is the fallback for unrecognised input and yields null from every
 * count and per-type image method, so callers must handle a missing layout.
 */
package kz.pelvevo.railway.trip.wagons.model

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import java.io.Serializable
import kz.pelvevo.railway.R

enum class WagonType : Serializable {
    common3O,
    common3P,
    common2K,
    common1L,
    talgo2S,
    talgo2D,
    talgo1D,
    grandTalgo1L,
    grandTalgo2L,
    threeLevel3P,
    unknown;

    /**
     * Total seats for the type, null only for unknown; it pairs with cellCount, e.g. common3O
     * gives 81 seats over 9 cells and common3P 54 over 9.
     */
    fun seatCount(): Int? = when (this) {
        common2K -> 36
        common3P -> 54
        common1L -> 18
        common3O -> 81
        talgo2S -> 36
        talgo2D -> 18
        talgo1D -> 12
        grandTalgo1L -> 10
        grandTalgo2L -> 10
        threeLevel3P -> 60
        unknown -> null
    }

    /**
     * All four common types share 9 cells, so only the Talgo variants and threeLevel3P differ
     * here.
     */
    fun cellCount(): Int? = when (this) {
        common2K, common3P, common1L, common3O -> 9
        talgo2S -> 9
        talgo2D -> 5
        talgo1D -> 6
        grandTalgo1L -> 5
        grandTalgo2L -> 5
        threeLevel3P -> 10
        unknown -> null
    }

    /**
     * Talgo and grand Talgo types share the Talgo head, while threeLevel3P reuses the common head.
     * ContextCompat.getDrawable is itself nullable, so even known types may yield null.
     */
    fun headImage(context: Context): Drawable? = when (this) {
        common2K, common3P, common1L, common3O -> ContextCompat.getDrawable(context, R.drawable.common_head)
        talgo2S, talgo2D, talgo1D -> ContextCompat.getDrawable(context, R.drawable.talgo_head)
        grandTalgo1L, grandTalgo2L -> ContextCompat.getDrawable(context, R.drawable.talgo_head)
        threeLevel3P -> ContextCompat.getDrawable(context, R.drawable.common_head)
        unknown -> null
    }

    fun tailImage(context: Context): Drawable? = when (this) {
        common2K, common3P, common1L, common3O -> ContextCompat.getDrawable(context, R.drawable.common_end)
        talgo2S, talgo2D, talgo1D -> ContextCompat.getDrawable(context, R.drawable.talgo_end)
        grandTalgo1L, grandTalgo2L -> ContextCompat.getDrawable(context, R.drawable.talgo_end)
        threeLevel3P -> ContextCompat.getDrawable(context, R.drawable.common_end)
        unknown -> null
    }

    /**
     * common2K and common1L share one cell picture, as do the three 3P/3O types; talgo2S alone
     * gets the seating picture.
     */
    fun cellImage(context: Context): Drawable? = when (this) {
        common2K, common1L -> ContextCompat.getDrawable(context, R.drawable.common_kupe_main)
        common3P, common3O, threeLevel3P -> ContextCompat.getDrawable(context, R.drawable.common_plac_main)
        talgo2D, talgo1D -> ContextCompat.getDrawable(context, R.drawable.talgo_coupe_main)
        grandTalgo1L, grandTalgo2L -> ContextCompat.getDrawable(context, R.drawable.talgo_grand_lux_main_1)
        talgo2S -> ContextCompat.getDrawable(context, R.drawable.talgo_seating_main)
        unknown -> null
    }

    /**
     * Only the two grand Talgo types report a shower. The two shower image methods below return
     * the same drawable for every constant, unknown included, and do not consult this.
     */
    fun hasShower(): Boolean = when (this) {
        grandTalgo1L, grandTalgo2L -> true
        else -> false
    }

    fun doubleShowerImage(context: Context): Drawable? =
        ContextCompat.getDrawable(context, R.drawable.talgo_grand_lux_double_shower)

    fun singleShowerImage(context: Context): Drawable? =
        ContextCompat.getDrawable(context, R.drawable.talgo_grand_lux_single_shower)

    companion object {
        // Maps a carriage type code (Cyrillic letters) and category to a wagon type
        fun create(typeCategory: String?, typeCode: String?): WagonType {
            // A null code with a non-null category is not caught here but still reaches the else
            // branch and gives unknown.
            if(null == typeCategory && null == typeCode) return unknown

            when(typeCode){
                "1Л" -> {
                    // String?.equals is null-safe and case-sensitive, so a null or differently
                    // cased category picks common1L; e.g. ("talgo", "1Л") gives grandTalgo1L and
                    // (null, "1Л") gives common1L.
                    return if(typeCategory.equals("talgo")) {
                        grandTalgo1L
                    } else {
                        common1L
                    }
                }
                "1Д" -> return talgo1D
                "2К" -> return common2K
                "2Д" -> return talgo2D
                "2Л" -> return grandTalgo2L
                "2С" -> return talgo2S
                "3О" -> return common3O
                "3П" -> {
                    // Only the exact category "3level" selects threeLevel3P; any other category,
                    // null included, gives common3P.
                    return if(typeCategory.equals("3level")) {
                        threeLevel3P
                    } else {
                        common3P
                    }
                }
                
                else -> return unknown
            }
        }
    }
}
