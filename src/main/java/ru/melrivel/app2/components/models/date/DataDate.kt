/*
 * Wraps a single java.util.Date in a value class with generated equality.
 */
package ru.melrivel.app2.components.models.date

import java.util.Date

data class DataDate(

        @get:JvmName("getDate")
        val date: Date

)
