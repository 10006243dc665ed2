/*
 * Supplies the navigation directions that lead from the search filter screen to each of its
 * sub-screens. Each factory wraps one navigation action id in an ActionOnlyNavDirections, which
 * carries no arguments. A caller passes the returned NavDirections to NavController.navigate,
 * which looks the id up in the navigation graph.
 */
package ru.melrivel.app2.ui.screen.search_filter.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import ru.melrivel.app2.R

/**
 * The private constructor stops the class from being created, so callers reach the factories only
 * through the companion object.
 */
class SearchFilterFragmentDirections private constructor() {
    companion object {
        /**
         * Each call returns a new object whose arguments bundle is empty, so the target screen
         * gets no data by this path.
         */
        fun actionSearchFilterFragmentToWorkScheduleFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_searchFilterFragment_to_workScheduleFragment)
        fun actionSearchFilterFragmentToWorkExperienceFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_searchFilterFragment_to_workExperienceFragment)
        fun actionSearchFilterFragmentToSpecializationFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_searchFilterFragment_to_specializationFragment)
        fun actionSearchFilterFragmentToCompanyTypeFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_searchFilterFragment_to_companyTypeFragment)
        fun actionSearchFilterFragmentToCompanySizeFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_searchFilterFragment_to_companySizeFragment)
        fun actionSearchFilterFragmentToFilterPeriodFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_searchFilterFragment_to_filterPeriodFragment)
        fun actionSearchFilterFragmentToFilterSortByFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_searchFilterFragment_to_filterSortByFragment)
        fun actionSearchFilterFragmentToMetroStationFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_searchFilterFragment_to_metroStationFragment)
        fun actionSearchFilterFragmentToSearchLocationFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_searchFilterFragment_to_searchLocationFragment)
        /**
         * This action id alone ends in 2, and the function name copies that id exactly.
         */
        fun actionSearchFilterFragmentToSuggestProfessionFragment2(): NavDirections = ActionOnlyNavDirections(R.id.action_searchFilterFragment_to_suggestProfessionFragment2)
    }
}
