package kz.pelvevo.railway.passengers.model

import android.content.Context
import kz.pelvevo.railway.R

/** The document a passenger travels on; [code] is stored and sent, in the order of the document spinner. */
enum class DocumentType(val code: Int) {
    IDENTITY_CARD(0),
    PASSPORT_KZ(1),
    BIRTHDAY_CERTIFICATE(2),
    PASSPORT_RU(3),
    INTERNATIONAL_PASSPORT_RU(4),
    PASSPORT_UZ(5),
    RESIDENCY_CARD(6),
    IDENTITY_WO_CITIZENSHIP(7),
    IDENTITY_LOST_CERTIFICATE(8),
    EXEMPTION_CERTIFICATE(9),
    MILITARY_ID(10),
    OTHER(11);

    fun codeValue(): String = code.toString()

    companion object {
        /** The names of the document spinner, in the order of the codes. */
        fun types(context: Context): ArrayList<String> =
            ArrayList(context.resources.getStringArray(R.array.document_types).toList())

        /** From the position in the document spinner; an unknown position is [OTHER]. */
        fun create(position: Int): DocumentType = values().firstOrNull { it.code == position } ?: OTHER
    }
}
