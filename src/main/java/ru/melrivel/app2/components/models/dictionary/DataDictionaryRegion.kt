/*
 * Value class for a region entry, whose five fields are all mutable.
 */
package ru.melrivel.app2.components.models.dictionary

data class DataDictionaryRegion (
    var id : Long,

    var name : String,

    var regionTypeId : Long,

    var hasMetro : Boolean,

    var fullName : String
)
