package kz.pelvevo.railway.passengers.model

/** A passenger's tariff; [code] is the number the booking requests and the saved-passengers table carry. */
enum class Tariff(val code: Int) {
    ADULT(1),
    CHILD(2),
    DISCOUNT(3);

    companion object {
        /** From the position in the tariff spinner (adult, child). */
        fun create(position: Int): Tariff = if (position == 1) CHILD else ADULT
    }
}
