package kz.pelvevo.railway.passengers.model

/** [code] is what the booking requests send as sex: 0 male, 1 female. */
enum class Gender(val code: Int) {
    MALE(0),
    FEMALE(1)
}
