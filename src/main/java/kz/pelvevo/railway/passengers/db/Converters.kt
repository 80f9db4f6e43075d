/*
 * Room type converters that map stored column values to model types: epoch-millisecond Long to
 * Date, and Tariff, DocumentType and Gender constants to and from their integer codes. Each pair
 * makes a round trip, so reading back a written value gives the same instant or constant. When a
 * stored code is looked up, the when compares it with each constant's code in order, so the first
 * match wins. Unknown tariff or document codes throw, while a null or unknown gender maps to null.
 */
package kz.pelvevo.railway.passengers.db

import androidx.room.TypeConverter
import java.util.Date
import kz.pelvevo.railway.passengers.model.DocumentType
import kz.pelvevo.railway.passengers.model.Gender
import kz.pelvevo.railway.passengers.model.Tariff

class Converters {
    companion object {

        /**
         * Turns a stored millisecond value into a Date, and a null column stays null; for example,
         * 0 becomes the Unix epoch instant.
         */
        @JvmStatic
        @TypeConverter
        fun fromBirthDate(date: Long?): Date? = date?.let { Date(it) }

        /**
         * Inverse of fromBirthDate: a Date becomes its millisecond value, and null passes through.
         */
        @JvmStatic
        @TypeConverter
        fun toBirthDate(date: Date?): Long? = date?.time

        /**
         * Writes a tariff as its code. The when is exhaustive over the enum, so a new constant
         * will not compile until it gets a branch here.
         */
        @JvmStatic
        @TypeConverter
        fun fromTariff(tariff: Tariff): Int = when (tariff) {
            Tariff.ADULT -> Tariff.ADULT.code
            Tariff.CHILD -> Tariff.CHILD.code
            Tariff.DISCOUNT -> Tariff.DISCOUNT.code
        }

        @JvmStatic
        @TypeConverter
        fun toTariff(code: Int): Tariff {
            // Any integer that matches no tariff code throws IllegalArgumentException, which
            // surfaces when Room maps that row.
            return when (code) {
                Tariff.ADULT.code -> Tariff.ADULT
                Tariff.CHILD.code -> Tariff.CHILD
                Tariff.DISCOUNT.code -> Tariff.DISCOUNT
                else -> throw IllegalArgumentException()
            }
        }


        @JvmStatic
        @TypeConverter
        fun fromDocumentType(type: DocumentType): Int = when (type) {
            DocumentType.BIRTHDAY_CERTIFICATE -> DocumentType.BIRTHDAY_CERTIFICATE.code
            DocumentType.EXEMPTION_CERTIFICATE -> DocumentType.EXEMPTION_CERTIFICATE.code
            DocumentType.IDENTITY_CARD -> DocumentType.IDENTITY_CARD.code
            DocumentType.IDENTITY_LOST_CERTIFICATE -> DocumentType.IDENTITY_LOST_CERTIFICATE.code
            DocumentType.IDENTITY_WO_CITIZENSHIP -> DocumentType.IDENTITY_WO_CITIZENSHIP.code
            DocumentType.INTERNATIONAL_PASSPORT_RU -> DocumentType.INTERNATIONAL_PASSPORT_RU.code
            DocumentType.MILITARY_ID -> DocumentType.MILITARY_ID.code
            DocumentType.OTHER -> DocumentType.OTHER.code
            DocumentType.PASSPORT_KZ -> DocumentType.PASSPORT_KZ.code
            DocumentType.PASSPORT_RU -> DocumentType.PASSPORT_RU.code
            DocumentType.PASSPORT_UZ -> DocumentType.PASSPORT_UZ.code
            DocumentType.RESIDENCY_CARD -> DocumentType.RESIDENCY_CARD.code
        }

        @JvmStatic
        @TypeConverter
        fun toDocumentType(code: Int): DocumentType {
            // An unrecognized code throws instead of falling back to OTHER.
            return when (code) {
                DocumentType.BIRTHDAY_CERTIFICATE.code -> DocumentType.BIRTHDAY_CERTIFICATE
                DocumentType.EXEMPTION_CERTIFICATE.code -> DocumentType.EXEMPTION_CERTIFICATE
                DocumentType.IDENTITY_CARD.code -> DocumentType.IDENTITY_CARD
                DocumentType.IDENTITY_LOST_CERTIFICATE.code -> DocumentType.IDENTITY_LOST_CERTIFICATE
                DocumentType.IDENTITY_WO_CITIZENSHIP.code -> DocumentType.IDENTITY_WO_CITIZENSHIP
                DocumentType.INTERNATIONAL_PASSPORT_RU.code -> DocumentType.INTERNATIONAL_PASSPORT_RU
                DocumentType.MILITARY_ID.code -> DocumentType.MILITARY_ID
                DocumentType.OTHER.code -> DocumentType.OTHER
                DocumentType.PASSPORT_KZ.code -> DocumentType.PASSPORT_KZ
                DocumentType.PASSPORT_RU.code -> DocumentType.PASSPORT_RU
                DocumentType.PASSPORT_UZ.code -> DocumentType.PASSPORT_UZ
                DocumentType.RESIDENCY_CARD.code -> DocumentType.RESIDENCY_CARD
                else -> throw IllegalArgumentException()
            }
        }

        /**
         * Unlike the other writers, this one takes a nullable value: null, or any constant other
         * than FEMALE and MALE, is written as null.
         */
        @TypeConverter
        @JvmStatic
        fun toGender(gender: Gender?): Int? {
            return when (gender) {
                Gender.FEMALE -> Gender.FEMALE.code
                Gender.MALE -> Gender.MALE.code
                else -> null
            }
        }

        @TypeConverter
        @JvmStatic
        fun toGender(code: Int?): Gender? {
            return when (code) {
                Gender.FEMALE.code -> Gender.FEMALE
                Gender.MALE.code -> Gender.MALE
                else -> null
            }
        }
    }
}
