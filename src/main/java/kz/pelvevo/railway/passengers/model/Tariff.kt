package kz.pelvevo.railway.passengers.model

/**
 * A passenger's tariff; [code] is the number the booking requests and the saved-passengers table carry,
 * and its position in the tariff spinner (R.array.tarifs).
 */
enum class Tariff(val code: Int) {
    ADULT(0),
    CHILD(1),
    DISCOUNT(2);

    companion object {
        /** From the position in the tariff spinner; an unknown position is [ADULT]. */
        fun create(position: Int): Tariff = values().firstOrNull { it.code == position } ?: ADULT
    }
}
