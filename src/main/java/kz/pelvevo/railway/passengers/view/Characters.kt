/*
 * Three choices of which alphabets the passenger name fields may accept.
 */
package kz.pelvevo.railway.passengers.view

enum class Characters {
    LATIN, CYRILLIC, BOTH
}
