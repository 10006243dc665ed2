/*
 * Holds one analytics event row passed between the app and a plugin. The row points to its meta
 * and profile records by integer ids and carries extra properties in a key-sorted map. Every field
 * except isSending is mutable.
 */
package ru.melrano.mobile.clickstream.db.processor.entities

import java.util.SortedMap

//Класс для передачи данных между приложением и плагином по средствам интерфейса
//SberbankAnalyticsDBInterfaceForData
data class SberbankAnalyticsDataDBEntity(
    var ownId: Long,
    var metaId: Int,
    var profileId: Int,
    val isSending: Boolean = false,
    var eventCategory: String? = null,
    var eventAction: String,
    var eventType: String? = null,
    var value: String? = null,
    var timeStamp: String,
    var geoLatitude: String? = null,
    var geoLongitude: String? = null,
    var cellularProvider: String? = null,
    var batteryLevel: String? = null,
    var connectionType: String? = null,
    var internalIP: String? = null,
    var propertiesMap: SortedMap<String, String>? = null
) {
    /**
     * The empty constructor gives zero ids, isSending false, empty eventAction and timeStamp, and
     * null everywhere else.
     */
    constructor() : this(0, 0, 0, false, null, "", null, null, "", null, null, null, null, null, null, null)
}
