/*
 * Integer region type identifiers, kept as compile-time constants so they can go into filter lists
 * such as typeIds or excludedTypeIds.
 */
package ru.melrivel.app2.components.network.apimodel.v4.region

object RegionTypeIdConstants {
    const val CITY = 2
    const val KRAI = 3
    const val OBLAST = 4
    const val REPUBLIC = 5
    const val AUTONOMOUS_OKRUG = 6
    const val DISTRICT = 7
    const val AUTONOMOUS_OBLAST = 9
    const val URBAN_TYPE_SETTLEMENT = 10
    /**
     * Equals the value ApiV4RegionFilter excludes by default through its own private constant.
     */
    const val URBAN_DISRTICT = 11
    const val COUNTRY = 12
    const val STANITSA = 13
    const val SETTLEMENT = 15
    const val RURAL_SETTLEMENT = 16
    const val VILLAGE = 17
    const val KHUTOR = 18
    const val AUL = 19
    const val SLOBODA = 20
    const val CLOSEST_AUTONOMOUS_TERRITORIAL_UNIT = 22
    const val RESORT_TOWN = 23
}
