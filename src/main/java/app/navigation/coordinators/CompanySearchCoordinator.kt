/*
 * Opens the company search bottom-sheet navigation graph. Its arguments come from
 * VelveRexFragmentArgs.toBundle rather than raw keys, so the key names and value types are set by
 * that class.
 */
package app.navigation.coordinators

import app.feature.autoresponse.CompanySearchNavigation
import app.navigation.NavControllerProvider
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.company.DataCompany
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import ru.melrivel.app2.components.navigation.coordinator.BaseCoordinatorImpl
import velverex.VelveRexFragmentArgs

class CompanySearchCoordinator(navControllerProvider: NavControllerProvider):
    BaseCoordinatorImpl(navControllerProvider), CompanySearchNavigation {
    /**
     * filter may be null and is passed through unchanged, together with the company data.
     */
    override fun openCompanySearch(dataCompany: DataCompany, filter: SearchFilter?) {
        navigate(
            R.id.velveRexBottomSheetNavigation,
            args = VelveRexFragmentArgs(
                company = dataCompany,
                filter = filter
            ).toBundle()
        )
    }
}
