/*
 * Builds navigation arguments for two destinations and hands each to the shared navigation helper
 * with a fixed destination id. One method takes a vacancy id and fills a Bundle by hand, the other
 * takes a resume id and converts a generated args object to a Bundle. The nav controller provider
 * goes to the base class, and this class keeps no state of its own.
 */
package app.autoresponse.coordinator;

import app.navigation.NavControllerProvider;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

import app.autoresponse6.AutoresponseNavigator;
import app.autoresponse.ui.AutoresponseInfoBottomSheetDialogFragmentArgs;
import navigation.NavigationController;
import ru.melrivel.app2.components.navigation.coordinator.BaseCoordinatorImpl;
import ru.melrivel.app2.shared.analytics.utils.ParamsBundle;
import ru.melrivel.app2.shared.autoresponse.domain.models.AutoresponseResumeData;

public final class AutoresponseCoordinator extends BaseCoordinatorImpl implements AutoresponseNavigator {
    /**
     * Passes the provider up to BaseCoordinatorImpl, which the navigation helper later receives
     * through this.
     */
    public AutoresponseCoordinator(NavControllerProvider navControllerProvider) {
        super(navControllerProvider);
    }

    @Override
    public void openVacancyFilters(int vacancyId) {
        // Every optional key is still written, with null or false, so the bundle carries the full
        // argument set; only the id comes from the caller.
        Bundle bundle = new Bundle();
        bundle.putInt("id", vacancyId);
        bundle.putString("searchId", null);
        bundle.putString("recommendation_id", null);
        // The bundle method depends on how ParamsBundle is serializable
        if (Parcelable.class.isAssignableFrom(ParamsBundle.class)) {
            // Either branch stores null, so the destination gets the same empty value; if
            // ParamsBundle is neither Parcelable nor Serializable, the key is not written at all.
            bundle.putParcelable("additionalParams", null);
        } else if (Serializable.class.isAssignableFrom(ParamsBundle.class)) {
            bundle.putSerializable("additionalParams", null);
        }
        bundle.putBoolean("swipable", false);
        bundle.putBoolean("from_similar_company_vacancies", false);
        NavigationController.NavigationUtils.navigateWithDefaults(this, 2131363596, bundle, null, null, 12);
    }

    @Override
    public void openAutoresponse(int resumeId) {
        // The resume data flag is TRUE; the source and the turn-on flag take their defaults.
        AutoresponseInfoBottomSheetDialogFragmentArgs autoresponseArgs = new AutoresponseInfoBottomSheetDialogFragmentArgs(new AutoresponseResumeData(resumeId, null, Boolean.TRUE), null, true);
        // The args object is turned into a Bundle here, so both methods pass the helper the same
        // kind of argument.
        NavigationController.NavigationUtils.navigateWithDefaults(this, 2131361993, autoresponseArgs.toBundle(), null, null, 12);
    }
}
