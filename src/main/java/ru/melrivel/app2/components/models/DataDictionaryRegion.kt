/*
 * Holds an editable region dictionary entry; only geo may be null, and path holds Int values even
 * though id is Long.
 */
package ru.melrivel.app2.components.models

data class DataDictionaryRegion(
    var id: Long,
    var name: String,
    var translit: String,
    var domain: String,
    var regionTypeId: Long,
    var path: List<Int>,
    var sort: Int,
    var hasMetro: Boolean,
    var fullName: String,
    var geo: List<String>?
)
