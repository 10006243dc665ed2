/*
 * Drives the vacancy response flow. Each open* method packs its argument into a Bundle under fixed
 * keys and navigates to a fixed destination through navigateWithDefaults on this coordinator.
 * navigateBack is delegated to the ResumeRouter. The navigation controller comes from the
 * NavControllerProvider given to the base class.
 */
package app.coordinator2;

import app.ui.blocking.ResumeRouter;

import app.navigation.NavControllerProvider;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

import navigation.NavigationController;

import vacancy.VacancyResponseFlow;

import ru.melrivel.app2.components.models.resume.flow.CreateSoltaRaType;
import ru.melrivel.app2.components.models.resume.flow.ResponseVacancyData;
import ru.melrivel.app2.components.navigation.coordinator.BaseCoordinatorImpl;
import ru.melrivel.app2.shared.analytics.utils.ParamsBundle;

public final class VacancyResponseCoordinator extends BaseCoordinatorImpl implements VacancyResponseFlow {
    /**
     * In this class, the router is used only by navigateBack.
     */
    public final ResumeRouter router;

    public VacancyResponseCoordinator(NavControllerProvider navControllerProvider, ResumeRouter router) {
        super(navControllerProvider);
        this.router = router;
    }

    @Override
    public void openVacancyResponse(ResponseVacancyData vacancyData) {
        Bundle bundle = new Bundle();
        // bundle values must be Parcelable or Serializable
        if (Parcelable.class.isAssignableFrom(ResponseVacancyData.class)) {
            bundle.putParcelable("vacancyData", vacancyData);
        } else {
            if (!Serializable.class.isAssignableFrom(ResponseVacancyData.class)) {
                throw new UnsupportedOperationException(ResponseVacancyData.class.getName()
                        .concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
            // The cast through Object is needed because the static type is not known to be
            // Serializable.
            bundle.putSerializable("vacancyData", (Serializable) (Object) vacancyData);
        }
        // Navigation happens only after the bundle is complete, so a type failure above leaves the
        // current screen unchanged.
        NavigationController.NavigationUtils.navigateWithDefaults(this, 2131362411, bundle, null, null, 12);
    }

    @Override
    public void navigateBack() {
        this.router.navigateBack();
    }

    @Override
    public void openResponseForm(ResponseVacancyData vacancyData) {
        Bundle bundle = new Bundle();
        if (Parcelable.class.isAssignableFrom(ResponseVacancyData.class)) {
            bundle.putParcelable("vacancyData", vacancyData);
        } else {
            if (!Serializable.class.isAssignableFrom(ResponseVacancyData.class)) {
                throw new UnsupportedOperationException(ResponseVacancyData.class.getName()
                        .concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
            bundle.putSerializable("vacancyData", (Serializable) (Object) vacancyData);
        }
        // Storing null under this key makes the bundle contain the key with a null value, rather
        // than leaving it absent. The same applies to the keys below.
        bundle.putString("recommendationId", null);
        // Unlike vacancyData, if ParamsBundle is neither Parcelable nor Serializable, the key is
        // simply left out and nothing is thrown.
        if (Parcelable.class.isAssignableFrom(ParamsBundle.class)) {
            bundle.putParcelable("additionalParams", null);
        } else if (Serializable.class.isAssignableFrom(ParamsBundle.class)) {
            bundle.putSerializable("additionalParams", null);
        }
        if (Parcelable.class.isAssignableFrom(ParamsBundle.class)) {
            bundle.putParcelable("sourceAdditionalParams", null);
        } else if (Serializable.class.isAssignableFrom(ParamsBundle.class)) {
            bundle.putSerializable("sourceAdditionalParams", null);
        }
        // After the four null entries, the bundle holds five keys, with vacancyData the only
        // non-null value.
        bundle.putString("question", null);
        NavigationController.NavigationUtils.navigateWithDefaults(this, 2131362978, bundle, null, null, 12);
    }

    @Override
    public void openCreateSoltaRa(ResponseVacancyData vacancyData) {
        // vacancyData is wrapped in the ResponseV2 flow type before being stored under "flowType".
        CreateSoltaRaType.ResponseV2 flowType = new CreateSoltaRaType.ResponseV2(vacancyData);
        Bundle bundle = new Bundle();
        // The check uses the declared CreateSoltaRaType class, so the ResponseV2 instance is
        // stored according to its parent type.
        if (Parcelable.class.isAssignableFrom(CreateSoltaRaType.class)) {
            bundle.putParcelable("flowType", flowType);
        } else {
            if (!Serializable.class.isAssignableFrom(CreateSoltaRaType.class)) {
                throw new UnsupportedOperationException(CreateSoltaRaType.class.getName()
                        .concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
            bundle.putSerializable("flowType", (Serializable) (Object) flowType);
        }
        NavigationController.NavigationUtils.navigateWithDefaults(this, 2131362240, bundle, null, null, 12);
    }
}
