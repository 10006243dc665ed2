/*
 * Builds the NavDirections objects used to leave the vacancy pager. One action carries a company
 * id in its argument Bundle, three carry only an action id, and the global pager action is handed
 * on to the graph-level directions. The companion functions are the entry points, and each returns
 * a new object.
 */
package ru.melrivel.app2.ui.screen.vacancypager.fragment

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ru.melrivel.app2.R
import ru.melrivel.app2.VacancyFlowGraphDirections

class VacancyPagerFragmentDirections {
    class ActionToCompanyFragment(
            public val companyId: Int
    ) : NavDirections {
        public override val actionId: Int = R.id.action_vacancyPagerFragment_to_companyFragment

        /**
         * The getter builds a new Bundle on every read, so changes made to one returned Bundle do
         * not reach later reads.
         */
        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("companyId", this.companyId)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as ActionToCompanyFragment

            // Equality depends only on companyId, because actionId is the same constant for every
            // instance.
            if (companyId != other.companyId) return false

            return true
        }

        override fun hashCode(): Int {
            return companyId.hashCode()
        }

        override fun toString(): String {
            return "ActionVacancyPagerFragmentToCompanyFragment(companyId=${companyId})"
        }
    }

    companion object {
        /**
         * The arguments are passed on unchanged to the graph-wide action, so this screen can open
         * another pager with the same target id, list and searchId.
         */
        fun actionGlobalVacancyPagerFragment(
            availableVacancies: IntArray? = null,
            targetVacancyId: Int,
            searchId: String?
        ): NavDirections = VacancyFlowGraphDirections.actionGlobalVacancyPagerFragment(
            availableVacancies,
            targetVacancyId,
            searchId
        )

        fun actionVacancyPagerFragmentToCompanyFragment(companyId: Int): NavDirections =
                ActionToCompanyFragment(companyId)

        /**
         * ActionOnlyNavDirections carries an action id with no arguments, so these three
         * destinations get no data through navigation.
         */
        fun actionVacancyPagerFragmentToVacancyRespondCvFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_vacancyPagerFragment_to_vacancyRespondCvFragment)

        fun actionVacancyPagerFragmentToVacancyRespondNoCvFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_vacancyPagerFragment_to_vacancyRespondNoCvFragment)

        fun actionVacancyPagerFragmentToMapFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_vacancyPagerFragment_to_mapFragment)
    }
}
