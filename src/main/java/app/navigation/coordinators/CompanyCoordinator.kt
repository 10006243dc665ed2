/*
 * Carries out the company page view callbacks by turning each one into a single navigate call on
 * the base coordinator. Each call packs the callback's parameters into a Bundle under fixed keys
 * that the destination reads. The class keeps no state between calls, so screens open in the order
 * the callbacks arrive.
 */
package app.navigation.coordinators

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.fragment.FragmentNavigator
import app.company.view.CompanyPageView
import app.navigation.NavControllerProvider
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.company.CompanyIdName
import ru.melrivel.app2.components.navigation.coordinator.BaseCoordinatorImpl
import ru.melrivel.app2.components.services.map.model.MelrivelLatLng
import ru.melrivel.app2.features.company.domain.entity.company.DetailMarker
import ru.melrivel.app2.features.company.domain.entity.company.Marker
import ru.melrivel.app2.features.company.presentation.model.BrandingPageCompanyBlock

class CompanyCoordinator(navControllerProvider: NavControllerProvider): BaseCoordinatorImpl(navControllerProvider),
    CompanyPageView {
    override fun showEmptyState() {
        navigate(R.id.nextDayEmpty)
    }

    override fun showMapCluster(companyName: String, zoom: Float, coordinates: ArrayList<MelrivelLatLng>) {
        // Coordinates go in as an array rather than the list. vacancyName is put as an explicit
        // null, so the key exists with no value.
        navigate(R.id.companyMapCluster, bundleOf(
            "coordinates" to coordinates.toTypedArray(),
            "zoom" to zoom,
            "vacancyName" to null,
            "companyName" to companyName
        ))
    }

    /**
     * The single marker and its detail markers travel together; the details are converted to an
     * array under detailMarkers.
     */
    override fun showMarkerDetails(companyId: Int, marker: Marker, detailMarkers: List<DetailMarker>) {
        navigate(R.id.verificationMarkerBottomSheet, bundleOf(
            "companyId" to companyId,
            "verificationMarker" to marker,
            "detailMarkers" to detailMarkers.toTypedArray()
        ))
    }

    override fun showBrandingBlock(companyId: Int, block: BrandingPageCompanyBlock) {
        navigate(R.id.brandingBlockBottomSheet, bundleOf(
            "branding" to block,
            "companyId" to companyId
        ))
    }

    override fun showCompanyVacancies(companyId: Int) {
        navigate(R.id.companyVacanciesBottomSheet, bundleOf(
            "companyId" to companyId
        ))
    }

    override fun openCompany(name: CompanyIdName) {
        navigate(R.id.companyPageNavigation, bundleOf(
            "company" to name
        ))
    }

    /**
     * Only the company id comes from the caller; region_id is always 0 here.
     */
    override fun scrollToBlock(companyId: Int) {
        navigate(R.id.recommendationsVacancyFragment, bundleOf(
            "company_id" to companyId,
            "region_id" to 0
        ))
    }


    /**
     * The flag is the only argument sent to the web destination.
     */
    override fun setRefreshing(isSbbol: Boolean) {
        navigate(R.id.vacancySbbolWebFragment, bundleOf(
            "isSbbol" to isSbbol
        ))
    }

    /**
     * Unlike the other methods, this builds the Bundle by hand and forwards the navigator extras.
     * The extras may be null and carry any shared-element transition into the photo screen.
     */
    override fun navigateToVacancies(photoUrl: String, previewUrl: String, extras: FragmentNavigator.Extras?) {
        val bundle = Bundle()
        bundle.putString("photoUrl", photoUrl)
        bundle.putString("previewUrl", previewUrl)
        navigate(R.id.action_companyPageFragment_to_companyPHotoFragment, bundle, extras = extras)
    }

    /**
     * Sends the same company argument as openCompany, plus the calling screen's name under
     * sourceScreen.
     */
    override fun openCompanyWithTitle(sourceScreen: String, name: CompanyIdName) {
        navigate(R.id.velveRexFragment, bundleOf(
            "company" to name,
            "sourceScreen" to sourceScreen
        ))
    }
}
