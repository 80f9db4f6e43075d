package kz.pelvevo.railway.views.calendar

/** Which date a range tap sets: the departure first, then the return (arrival) date. */
enum class SelectionDateType {
    DEPARTURE_DATE,
    ARRIVAL_DATE
}
