/*
 * Declares the actions a company page can receive: refreshing and the refresh indicator, opening
 * another company or its vacancies, showing map clusters and marker details, and scrolling to or
 * showing branding blocks. It also extends NavigationController.
 */
package app.company.view;

import navigation.NavigationController;

import androidx.navigation.fragment.FragmentNavigator;

import java.util.ArrayList;
import java.util.List;

import ru.melrivel.app2.components.models.company.CompanyIdName;
import ru.melrivel.app2.features.company.domain.entity.company.DetailMarker;
import ru.melrivel.app2.features.company.domain.entity.company.Marker;
import ru.melrivel.app2.features.company.presentation.model.BrandingPageCompanyBlock;

public interface CompanyPageView extends NavigationController {

    void refresh();

    void openCompany(CompanyIdName companyIdName);

    /**
     * coordinates is a raw ArrayList, so its element type is not checked at compile time.
     */
    void showMapCluster(String fillColorUri, float latToEllipseRatio, ArrayList coordinates);

    void showMarkerDetails(int position, Marker marker, List<DetailMarker> markerDetails);

    void showCompanyVacancies(int companyId);

    void scrollToBlock(int blockId);

    void showBrandingBlock(int blockId, BrandingPageCompanyBlock block);

    void setRefreshing(boolean refreshing);

    void navigateToVacancies(String id, String countBySource, FragmentNavigator.Extras extras);

    void openCompanyWithTitle(String companyIdName, CompanyIdName intent);
}
