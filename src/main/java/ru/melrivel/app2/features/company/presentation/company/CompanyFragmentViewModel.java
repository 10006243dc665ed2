/*
 * Contract between the company page fragment and its view model. Company blocks and a phone string
 * are exposed as LiveData, and user taps come back through the on-callbacks. Because it is also a
 * LifecycleObserver, it can be registered with the fragment's lifecycle. Several callbacks receive
 * the tapped item itself, so the handler gets its data without a lookup.
 */
package ru.melrivel.app2.features.company.presentation.company;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LiveData;
import androidx.navigation.Navigator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.melrivel.app2.features.company.domain.entity.blocks.CompanyBlocksData;
import ru.melrivel.app2.features.company.domain.entity.company.CompanyMedia;
import ru.melrivel.app2.features.company.presentation.model.BrandingPageCompanyBlock;
import ru.melrivel.app2.features.company.presentation.model.CompanyAnalyticBlock;
import ru.melrivel.app2.features.company.presentation.model.CompanyHealthIndicatorsGroup;
import ru.melrivel.app2.shared.core.vm.BaseViewModel;

public interface CompanyFragmentViewModel extends BaseViewModel, LifecycleObserver {

    @NotNull
    LiveData<CompanyBlocksData> getCompanyData();

    @NotNull
    LiveData<String> getOpenPhone();

    /**
     * url is nullable, so the handler has to accept a tapped link that has no address.
     */
    void onUrlClick(
            @Nullable String url
    );

    void onShowFeedbackClick();

    void onCreateFeedbackClick();

    void onReadMoreAboutCompanyClick();

    void onShowVacancyClick();

    void onMapClick();

    void onVideoClick(
            @NotNull String url
    );

    /**
     * extras carry the shared-element transition data for the tapped media item.
     */
    void onPhotoClick(
            @NotNull CompanyMedia companyMedia,
            @NotNull Navigator.Extras extras
    );

    void onPhoneCLick(
            @NotNull String phone
    );

    void onShowSalaryClick();

    void onShowVerificationMarkerClick(
            @NotNull CompanyHealthIndicatorsGroup data
    );

    void onBrandingBlockClick(
            @NotNull BrandingPageCompanyBlock data
    );

    /**
     * Receives a block's analytics data when the block is attached to the view, not when it is
     * tapped.
     */
    void onBlockAttached(
            @NotNull CompanyAnalyticBlock data
    );

}
