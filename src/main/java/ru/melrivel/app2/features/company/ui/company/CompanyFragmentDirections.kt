/*
 * Exposes a factory for the navigation action from the company screen to company vacancy search;
 * this action carries only its id and no arguments.
 */
package ru.melrivel.app2.features.company.ui.company

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ru.melrivel.app2.R

class CompanyFragmentDirections private constructor() {
    companion object {
        fun actionCompanyFragmentToSearchCompanyVacancies(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_companyFragment_to_searchCompanyVacancies)
        }
    }
}
