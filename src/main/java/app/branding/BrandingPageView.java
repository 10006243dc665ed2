/*
 * Declares what a company branding page screen offers. The show* methods and setLoading change
 * what is displayed, and navigation, sharing, reviews and vacancies are exposed as LiveData
 * holders. As a DefaultLifecycleObserver, an implementation can be registered on a lifecycle to
 * receive its callbacks.
 */
package app.branding;

import ru.melrivel.app2.features.company.presentation.model.CompanyAnalyticBlock;
import ru.melrivel.app2.features.company.presentation.model.CompanyHealthIndicatorsGroup;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.navigation.fragment.FragmentNavigator;

import ru.melrivel.app2.features.company.domain.entity.company.CompanyMedia;

import ru.melrivel.app2.features.company.presentation.model.BrandingPageCompanyBlock;
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent;

import navigation.Navigable;

/**
 * Screen contract for a company branding page; it also extends DefaultLifecycleObserver.
 */
public interface BrandingPageView extends Navigable, DefaultLifecycleObserver {
    void close();

    /**
     * Navigation and sharing are exposed as SingleLiveEvent, while reviews and vacancies use plain
     * MutableLiveData.
     */
    SingleLiveEvent getNavigationEvent();

    MutableLiveData getReviewsData();

    SingleLiveEvent getShareEvent();

    MutableLiveData getVacanciesData();

    /**
     * FragmentNavigator.Extras carries shared-element views for the fragment transition into the
     * filter destination.
     */
    void navigateToFilter(CompanyMedia companyMedia, FragmentNavigator.Extras navigatorExtras);

    void openUrl(String url);

    /**
     * Paired with showEmptyState and showMessage, this is the way to reload after content could
     * not be shown.
     */
    void retry();

    void setLoading(boolean loading);

    void showBrandingBlock(BrandingPageCompanyBlock brandingPageCompanyBlock);

    void showCompanyInfo(CompanyAnalyticBlock companyInfo);

    void showEmptyState();

    void showMessage(String message);

    void showReviews();

    void showTitle(String title);

    void showVacancies();

    void showVacancyDetails(CompanyHealthIndicatorsGroup indicatorsGroup);
}
