/*
 * Immutable data-class value made of two nullable strings and two untyped nullable lists.
 */
package app.company3

data class VerificationMarker(
    val actualDate: String?,
    val inn: String?,

    val rows: ArrayList<*>?,

    val markers: ArrayList<*>?

)
