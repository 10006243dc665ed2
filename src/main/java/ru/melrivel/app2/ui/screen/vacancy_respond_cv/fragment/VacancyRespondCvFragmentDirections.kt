/*
 * Builds the navigation requests that lead away from the CV step of a vacancy response, with one
 * request per destination. Each companion factory wraps its arguments in a private data class that
 * implements NavDirections. That class pairs a fixed action resource id with a Bundle built from
 * its fields. The global vacancy action is not built here; it is forwarded to
 * VacancyActivityGraphDirections. Calls share no state and can be made in any order.
 */
package ru.melrivel.app2.ui.screen.vacancy_respond_cv.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.melrivel.app2.R
import ru.melrivel.app2.VacancyActivityGraphDirections

/**
 * The private constructor leaves the companion factories as the only way in, so callers see only
 * NavDirections and never the concrete classes.
 */
class VacancyRespondCvFragmentDirections private constructor() {
    /**
     * As a data class it compares by its four fields, so two requests with the same values are
     * equal.
     */
    private data class ActionVacancyRespondCvFragmentToVacancyRespondNoCvFragment(
        val vacancyId: Int,
        val position: String,
        val location: String,
        val locationId: Int
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_vacancyRespondCvFragment_to_vacancyRespondNoCvFragment

        /**
         * A new Bundle is built on every read of arguments, so changes to one returned Bundle
         * never reach the next. The keys mix styles, such as vacancy_id next to locationId, and
         * must match what the destination reads exactly.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putInt("vacancy_id", this.vacancyId)
            result.putString("position", this.position)
            result.putString("location", this.location)
            result.putInt("locationId", this.locationId)
            return result
        }
    }

    /**
     * Both defaults are written to the Bundle, so a call with no arguments still delivers
     * forVacancy false and vacancy_id -1.
     */
    private data class ActionVacancyRespondCvFragmentToLoginActivity(
        val forVacancy: Boolean = false,
        val vacancyId: Int = -1
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_vacancyRespondCvFragment_to_loginActivity

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putBoolean("forVacancy", this.forVacancy)
            result.putInt("vacancy_id", this.vacancyId)
            return result
        }
    }

    private data class ActionVacancyRespondCvFragmentToCvFragment(
        val vacancyId: Int,
        val isPublishAndResponse: Boolean,
        val isAfterRegistration: Boolean = false,
        val isSendAbAnalytics: Boolean = false
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_vacancyRespondCvFragment_to_cvFragment

        /**
         * Each of the four values is always put, defaults included, so the destination never finds
         * a key missing.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putInt("vacancy_id", this.vacancyId)
            result.putBoolean("isPublishAndResponse", this.isPublishAndResponse)
            result.putBoolean("is_after_registration", this.isAfterRegistration)
            result.putBoolean("is_send_ab_analytics", this.isSendAbAnalytics)
            return result
        }
    }

    /**
     * This takes the same four arguments under the same keys as the class above. Only the action
     * id differs, so choosing between the two changes only which navigation action runs.
     */
    private data class ActionVacancyRespondCvFragmentToVacancyRespondNoCvFragmentPopupToVacancyRespondCvFragment(
        val vacancyId: Int,
        val position: String,
        val location: String,
        val locationId: Int
    ) : NavDirections {
        override val actionId: Int get() =
            R.id.action_vacancyRespondCvFragment_to_vacancyRespondNoCvFragment_popupToVacancyRespondCvFragment

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putInt("vacancy_id", this.vacancyId)
            result.putString("position", this.position)
            result.putString("location", this.location)
            result.putInt("locationId", this.locationId)
            return result
        }
    }

    private data class ActionVacancyRespondCvFragmentToInfoCvFragment(
        val cvId: Int,
        val vacancyId: Int
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_vacancyRespondCvFragment_to_infoCvFragment

        /**
         * The CV id goes under cv_id, next to the vacancy id, and both are always present.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putInt("cv_id", this.cvId)
            result.putInt("vacancy_id", this.vacancyId)
            return result
        }
    }

    companion object {
        public fun actionVacancyRespondCvFragmentToVacancyRespondNoCvFragment(
            vacancyId: Int,
            position: String,
            location: String,
            locationId: Int
        ): NavDirections =
            ActionVacancyRespondCvFragmentToVacancyRespondNoCvFragment(vacancyId, position, location, locationId)

        /**
         * With no arguments this yields forVacancy false and vacancyId -1, the same defaults as
         * the class.
         */
        public fun actionVacancyRespondCvFragmentToLoginActivity(forVacancy: Boolean = false, vacancyId: Int = -1):
                NavDirections = ActionVacancyRespondCvFragmentToLoginActivity(forVacancy, vacancyId)

        public fun actionVacancyRespondCvFragmentToCvFragment(
            vacancyId: Int,
            isPublishAndResponse: Boolean,
            isAfterRegistration: Boolean = false,
            isSendAbAnalytics: Boolean = false
        ): NavDirections =
            ActionVacancyRespondCvFragmentToCvFragment(vacancyId, isPublishAndResponse, isAfterRegistration, isSendAbAnalytics)

        public fun actionVacancyRespondCvFragmentToVacancyRespondNoCvFragmentPopupToVacancyRespondCvFragment(
            vacancyId: Int,
            position: String,
            location: String,
            locationId: Int
        ): NavDirections =
            ActionVacancyRespondCvFragmentToVacancyRespondNoCvFragmentPopupToVacancyRespondCvFragment(vacancyId,
                position, location, locationId)

        public fun actionVacancyRespondCvFragmentToInfoCvFragment(cvId: Int, vacancyId: Int): NavDirections =
            ActionVacancyRespondCvFragmentToInfoCvFragment(cvId, vacancyId)

        /**
         * targetVacancyId is required while availableVacancies may be null. Both are passed on
         * unchanged, so this screen exposes the global action under its own directions.
         */
        public fun actionGlobalVacancyActivity(availableVacancies: IntArray? = null, targetVacancyId: String):
                NavDirections =
            VacancyActivityGraphDirections.actionGlobalVacancyActivity(availableVacancies, targetVacancyId)
    }
}
