/*
 * Value holder pairing an Int image with a message, compared by value.
 */
package info

data class InfoRowData(
    val image: Int,
    val message: String,
)
