package ru.melrano.mobile.clickstream.db.processor.entities

import java.util.SortedMap

//Класс для передачи объекта типа PROFILE для SberbankAnalyticsData
//для интерфейса SberbankAnalyticsDBInterfaceForProfile
data class SberbankAnalyticsProfileDBEntity(val ownId: Int ,
                                            var profileMap: SortedMap<String, String>?) {
    /**
     * Empty instance has ownId 0 and a null profileMap; two such instances compare equal.
     */
    constructor() : this(0, null)

    // Equality and hash depend only on profileMap, not on ownId
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class match keeps equals symmetric if a subclass is ever compared.
        if (javaClass != other?.javaClass) return false
        other as SberbankAnalyticsProfileDBEntity
        return profileMap == other.profileMap
    }

    /**
     * Must stay consistent with equals: a null map hashes to 0, same as equal maps share a hash.
     */
    override fun hashCode(): Int = profileMap?.hashCode() ?: 0
}
