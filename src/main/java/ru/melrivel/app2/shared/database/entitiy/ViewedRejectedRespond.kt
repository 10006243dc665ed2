/*
 * Stores a single response id as one record.
 */
package ru.melrivel.app2.shared.database.entitiy

data class ViewedRejectedRespond(

    val responseId: Int
)
