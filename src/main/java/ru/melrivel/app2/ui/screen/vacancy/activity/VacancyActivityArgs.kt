/*
 * Converts the vacancy screen's launch arguments between a typed value and a Bundle under the keys
 * available_vacancies and target_vacancy_id, so renaming a key on one side breaks the other.
 * fromBundle checks each key while reading and throws IllegalArgumentException when one is
 * missing, so the sender must supply both.
 */
package ru.melrivel.app2.ui.screen.vacancy.activity

import android.os.Bundle
import androidx.navigation.NavArgs

data class VacancyActivityArgs(
    val availableVacancies: IntArray?,
    val targetVacancyId: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putIntArray("available_vacancies", this.availableVacancies)
        result.putString("target_vacancy_id", this.targetVacancyId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VacancyActivityArgs {
            bundle.setClassLoader(VacancyActivityArgs::class.java.classLoader)
            val `__availableVacancies`: IntArray?
            if (bundle.containsKey("available_vacancies")) {
                // A key that is present but holds null yields a null array; only an absent key is
                // an error.
                `__availableVacancies` = bundle.getIntArray("available_vacancies")
            } else {
                throw IllegalArgumentException("Required argument \"available_vacancies\" is missing and does not have an android:defaultValue")
            }
            val `__targetVacancyId`: String?
            if (bundle.containsKey("target_vacancy_id")) {
                `__targetVacancyId` = bundle.getString("target_vacancy_id")
                // Unlike the array, the id is rejected even when its key exists but stores null.
                if (`__targetVacancyId` == null) {
                    throw IllegalArgumentException("Argument \"target_vacancy_id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"target_vacancy_id\" is missing and does not have an android:defaultValue")
            }
            return VacancyActivityArgs(`__availableVacancies`, `__targetVacancyId`)
        }
    }
}
