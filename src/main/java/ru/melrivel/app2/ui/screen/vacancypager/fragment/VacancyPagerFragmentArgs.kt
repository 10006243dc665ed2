/*
 * Carries the vacancy pager screen's navigation arguments in and out of a Bundle: toBundle writes
 * the three values under fixed string keys, and fromBundle reads them back under the same keys.
 * Only the available-vacancy array may be absent, and then it becomes null. A missing target id or
 * searchId key throws.
 */
package ru.melrivel.app2.ui.screen.vacancypager.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class VacancyPagerFragmentArgs(
        val availableVacancies: IntArray? = null,
        val targetVacancyId: Int,
        val searchId: String?
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // A null array is still written under its key, so fromBundle finds the key and reads null
        // back.
        result.putIntArray("available_vacancies", this.availableVacancies)
        result.putInt("target_vacancy_id", this.targetVacancyId)
        result.putString("searchId", this.searchId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VacancyPagerFragmentArgs {
            bundle.classLoader = VacancyPagerFragmentArgs::class.java.classLoader
            val __availableVacancies : IntArray?
            if (bundle.containsKey("available_vacancies")) {
                __availableVacancies = bundle.getIntArray("available_vacancies")
            } else {
                __availableVacancies = null
            }
            val __targetVacancyId : Int
            // There is no default here, unlike availableVacancies, so a Bundle without this key is
            // rejected rather than given a fallback id.
            if (bundle.containsKey("target_vacancy_id")) {
                __targetVacancyId = bundle.getInt("target_vacancy_id")
            } else {
              throw IllegalArgumentException("Required argument \"target_vacancy_id\" is missing and does not have an android:defaultValue")
            }
            val __searchId : String?
            if (bundle.containsKey("searchId")) {
                __searchId = bundle.getString("searchId")
            } else {
              throw IllegalArgumentException("Required argument \"searchId\" is missing and does not have an android:defaultValue")
            }
            return VacancyPagerFragmentArgs(__availableVacancies, __targetVacancyId, __searchId)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as VacancyPagerFragmentArgs

        if (availableVacancies != other.availableVacancies) return false
        if (targetVacancyId != other.targetVacancyId) return false
        if (searchId != other.searchId) return false

        return true
    }

    override fun hashCode(): Int {
        // The array is hashed by content; for example, a null array, id 5 and a null searchId give
        // 0, then 31*0+5=5, then 31*5+0=155.
        var result = availableVacancies?.contentHashCode() ?: 0
        result = 31 * result + targetVacancyId
        result = 31 * result + (searchId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "VacancyPagerFragmentArgs(availableVacancies=${availableVacancies?.contentToString()}, targetVacancyId=${targetVacancyId}, searchId=${searchId})"
    }
}
