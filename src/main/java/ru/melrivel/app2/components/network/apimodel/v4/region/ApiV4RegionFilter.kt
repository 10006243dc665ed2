package ru.melrivel.app2.components.network.apimodel.v4.region

import com.google.gson.annotations.SerializedName

/**
 * ids — список идентификаторов регионов, по которым нужно производить поиск или фильтрацию.
 * Значение null используется, если поиск или фильтрация не могут быть выполнены по идентификаторам регионов.
 *
 * query — текстовый запрос для поиска по названию региона.
 * Значение null используется, если поиск не может быть выполнен по текстовому запросу.
 *
 * typeIds — список идентификаторов типов регионов, по которым нужно производить поиск.
 * Значение null используется, если поиск не может быть выполнен по типам регионов.
 *
 * bigCitiesOnly — флаг, указывающий, нужно ли искать только большие города.
 * Значение false используется, если поиск не ограничен большими городами.
 *
 * excludedIds — список идентификаторов регионов, которые нужно исключить из поиска.
 * Значение null используется, если ничего не исключается.
 *
 * excludedTypeIds — список идентификаторов типов регионов, которые нужно исключить из поиска.
 * По умолчанию исключаются городские округа.
 */
data class ApiV4RegionFilter(
    val ids: List<Int>? = null,
    val query: String? = null,
    @SerializedName("type_ids") val typeIds: List<Int>? = null,
    @SerializedName("big_cities_only") val bigCitiesOnly: Boolean = false,
    @SerializedName("not_ids") val excludedIds: List<Int>? = null,
    @SerializedName("excluded_type_ids") val excludedTypeIds: List<Int>? = listOf(URBAN_DISTRICT_TYPE_ID)
)

/**
 * Used as the default of excludedTypeIds, so a filter built without that argument drops this type
 * from results. Passing null or an empty list lifts the exclusion. It holds the same number as
 * RegionTypeIdConstants.URBAN_DISRTICT, so changing one alone makes the two disagree.
 */
private const val URBAN_DISTRICT_TYPE_ID = 11
