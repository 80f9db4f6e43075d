package kz.pelvevo.railway.passengers.model

/** A passenger's tariff; [code] is the number the booking requests and the saved-passengers table carry. */
enum class Tariff(val code: Int) {
    ADULT(1),
    CHILD(2),
    DISCOUNT(3);

    /** The tariff's name in the monolith's booking requests. */
    fun codeName() = name.lowercase()

    companion object {
        /** From the position in the tariff spinner (R.array.tarifs: adult, child, discount, the order of this enum). */
        fun create(position: Int): Tariff = values().getOrElse(position) { ADULT }
    }
}
