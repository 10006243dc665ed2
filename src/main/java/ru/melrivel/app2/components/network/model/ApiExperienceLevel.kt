/*
 * Map of String to String whose companion holds integer experience-level keys from -1 to 5, plus a
 * separate -100.
 */
package ru.melrivel.app2.components.network.model

class ApiExperienceLevel : HashMap<String, String>() {

    companion object {
        const val KEY_NO_EXP = -1
        const val KEY_LESS_THAN_YEAR = 0
        const val KEY_1_YEAR = 1
        const val KEY_2_YEARS = 2
        const val KEY_3_YEARS = 3
        const val KEY_4_YEARS = 4
        const val KEY_5_YEARS_AND_MORE = 5
        const val KEY_ANY = -100
    }
}
