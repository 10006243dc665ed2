/*
 * Holds a pair of input and output SimpleDateFormat patterns.
 */
package ru.melrivel.app2.components.ui.dialogs

data class InputOutputDateFormatDataClass(
    val inputSimpleDateFormat: String,
    val outputSimpleDateFormat: String,
)
