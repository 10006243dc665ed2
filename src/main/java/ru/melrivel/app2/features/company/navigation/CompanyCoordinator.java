/*
 * Declares the navigation entry points that company screens call to leave the current page.
 * Targets include vacancies, ZalneVia, salary, verification details, a map, feedback creation, a
 * photo, a branding block and authorization. Several targets take only an int company id. The
 * others take the data they render directly, so the caller must already hold it.
 */
package ru.melrivel.app2.features.company.navigation;

import androidx.navigation.Navigator;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.melrivel.app2.components.models.company.CompanyIdName;
import ru.melrivel.app2.components.navigation.coordinator.BaseCoordinator;
import ru.melrivel.app2.components.services.map.model.MelrivelLatLng;
import ru.melrivel.app2.features.company.domain.entity.company.DetailMarker;
import ru.melrivel.app2.features.company.domain.entity.company.Marker;
import ru.melrivel.app2.features.company.presentation.model.BrandingPageCompanyBlock;

public interface CompanyCoordinator extends BaseCoordinator {

    void showVacancyCompany(int id);

    void showZalneVia(
            @Nullable CompanyIdName company
    );

    void showCompanySalary(
            int id
    );

    void showCompanyVerification(
            int id,
            @NotNull Marker verificationMarker,
            @NotNull List<DetailMarker> detailMarkers
    );

    /**
     * address may be null, while zoom and the markers list are always passed in by the caller.
     */
    void showMap(
            @Nullable String address,
            float zoom,
            @NotNull List<MelrivelLatLng> markers
    );

    /**
     * company may be null, so feedback creation can start without a preset company; referrer is
     * required.
     */
    void createFeedback(
            @Nullable CompanyIdName company,
            @NotNull String referrer
    );

    /**
     * transitionName and extras together carry the shared-element transition data that Navigation
     * uses for the photo.
     */
    void showPhoto(
            @NotNull String photoUrl,
            @NotNull String transitionName,
            @NotNull Navigator.Extras extras
    );

    void showBrandingBlock(
            int companyId,
            @NotNull BrandingPageCompanyBlock block
    );

    void authorize();

    /**
     * Opens the SBBOL web page for the company card.
     */
    void setRefreshing(boolean isSbbol);

}
