/*
 * Turns company-feature requests into navigation calls, each packing its arguments with a
 * generated Args class's toBundle() or a plain bundleOf before handing a destination id to the
 * inherited navigate. Some targets are single fragments and others are whole graphs, where the
 * bundle is delivered to the graph's start destination. The class keeps no state of its own, so
 * calls may come in any order. Only showPhoto supplies navigator extras.
 */
package ru.melrivel.app2.navigation

import androidx.core.os.bundleOf
import androidx.navigation.Navigator
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.company.CompanyIdName
import ru.melrivel.app2.components.navigation.coordinator.BaseCoordinatorImpl
import app.navigation.NavControllerProvider
import ru.melrivel.app2.components.photoviewer.PhotoViewFragmentArgs
import ru.melrivel.app2.components.services.map.model.MelrivelLatLng
import ru.melrivel.app2.features.company.domain.entity.company.DetailMarker
import ru.melrivel.app2.features.company.domain.entity.company.Marker
import ru.melrivel.app2.features.company.feedback.ui.position.PositionZalneViaFragmentArgs
import ru.melrivel.app2.features.company.navigation.CompanyCoordinator
import ru.melrivel.app2.features.company.presentation.model.BrandingPageCompanyBlock
import ru.melrivel.app2.features.company.ui.ZalneViaFragmentArgs
import ru.melrivel.app2.features.company.ui.CompanySalaryFragmentArgs
import ru.melrivel.app2.features.company.ui.CompanyVerificationFragmentArgs
import ru.melrivel.app2.features.company.ui.branding.CompanyBrandingInfoFragmentArgs
import ru.melrivel.app2.ui.screen.map.ContactsMapFragmentArgs
import ru.melrivel.app2.ui.screen.searchcompanyvacancies.fragment.SearchCompanyVacanciesFragmentArgs

class CompanyCoordinatorImpl(
    navControllerProvider: NavControllerProvider
) : BaseCoordinatorImpl(navControllerProvider), CompanyCoordinator {

    override fun showCompanyVerification(
        companyId: Int,
        marker: Marker,
        detailMarkers: List<DetailMarker>
    ) {
        // The Args class takes an array, so detailMarkers is copied with toTypedArray(); an empty
        // list becomes an empty array.
        navigate(
            R.id.companyVerificationFragment,
            CompanyVerificationFragmentArgs(
                companyId,
                marker,
                detailMarkers.toTypedArray()
            ).toBundle()
        )
    }

    /**
     * A null companyEntity is passed through as is, leaving the screen to start without a
     * preselected company.
     */
    override fun showZalneVia(companyEntity: CompanyIdName?) {
        navigate(
            R.id.zalneViaFragment,
            ZalneViaFragmentArgs(companyEntity).toBundle()
        )
    }

    /**
     * Opens the whole feedback graph rather than one fragment; the bundle goes to that graph's
     * start destination, which is expected to read PositionZalneViaFragmentArgs.
     */
    override fun createFeedback(company: CompanyIdName?, sourceScreen: String) {
        navigate(
            R.id.company_feedback_graph,
            PositionZalneViaFragmentArgs(company, sourceScreen).toBundle()
        )
    }

    override fun showMap(companyName: String?, zoom: Float, coordinates: List<MelrivelLatLng>) {
        // The arguments are positional and must keep the generated order: coordinates, zoom, an
        // always-null third argument, then companyName.
        navigate(
            R.id.map_fragment_graph,
            ContactsMapFragmentArgs(
                coordinates.toTypedArray(),
                zoom,
                null,
                companyName
            ).toBundle()
        )
    }

    /**
     * Goes to a graph, so the company id is read by that graph's start destination.
     */
    override fun showVacancyCompany(companyId: Int) {
        navigate(
            R.id.search_company_vacancies_graph,
            SearchCompanyVacanciesFragmentArgs(companyId).toBundle()
        )
    }

    override fun showBrandingBlock(companyId: Int, block: BrandingPageCompanyBlock) {
        // CompanyBrandingInfoFragmentArgs takes the block first and the id second, the reverse of
        // this method's parameters.
        navigate(
            R.id.companyBrandingInfoFragment,
            CompanyBrandingInfoFragmentArgs(block, companyId).toBundle()
        )
    }

    /**
     * Opens the same auth_graph that AuthorizationCoordinatorImpl later pops when authorization
     * finishes.
     */
    override fun authorize() {
        navigate(R.id.auth_graph)
    }

    override fun setRefreshing(isSbbol: Boolean) {
        // No generated Args class is used here, so the receiving screen must read the exact key
        // "isSbbol"; renaming it on either side alone breaks the hand-off.
        navigate(R.id.vacancySbbolWebFragment, bundleOf("isSbbol" to isSbbol))
    }

    override fun showCompanySalary(companyId: Int) {
        navigate(
            R.id.companySalaryFragment,
            CompanySalaryFragmentArgs(companyId).toBundle()
        )
    }

    override fun showPhoto(photoUrl: String, previewUrl: String, extras: Navigator.Extras) {
        // Named arguments skip the optional parameters: no NavOptions are set, and the caller's
        // extras are passed on unchanged to the navigator.
        navigate(
            R.id.photo_viewer_graph,
            PhotoViewFragmentArgs(photoUrl, previewUrl).toBundle(),
            options = null, navExtras = extras
        )
    }
}
