package ru.melrano.mobile.clickstream.db.processor.entities

import java.util.SortedMap

//Данные класс для формирования Объекта типа META для SberbankAnalyticsData для интерфейса
//SberbankAnalyticsDBInterfaceForMeta
data class SberbankAnalyticsMetaDBEntity(val ownId: Int,
                                         var metaMap: SortedMap<String, String>?) {
    /**
     * Empty instance has ownId 0 and a null metaMap; two such instances compare equal.
     */
    constructor() : this(0, null)

    // Equality and hash depend only on metaMap, not on ownId
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class match keeps equals symmetric if a subclass is ever compared.
        if (javaClass != other?.javaClass) return false
        other as SberbankAnalyticsMetaDBEntity
        return metaMap == other.metaMap
    }

    /**
     * Must stay consistent with equals: a null map hashes to 0, same as equal maps share a hash.
     */
    override fun hashCode(): Int = metaMap?.hashCode() ?: 0
}
