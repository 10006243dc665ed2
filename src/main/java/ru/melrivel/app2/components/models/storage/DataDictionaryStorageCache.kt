/*
 * Mutable holder pairing a url with json text and an integer version.
 */
package ru.melrivel.app2.components.models.storage

data class DataDictionaryStorageCache(
    var url: String,
    var json: String,
    var version: Int
)
