package app.dialog;

import androidx.lifecycle.MutableLiveData;

import navigation.Navigable;

import ru.melrivel.app2.components.models.resume.DriverLicense;

/**
 * Contract for the driver licence picker; the MutableLiveData getters expose observable selection, enabled,
 * error and message state.
 */
public interface DriverLicenseView extends Navigable {

    /**
     * fromViewModel tells a model-driven check apart from a user tap.
     */
    void setLicenseChecked(DriverLicense license, boolean fromViewModel);

    MutableLiveData<java.util.Set<Integer>> getLicenseSelected();

    void setHasLicense(boolean hasLicense);

    void clearSelection();

    /**
     * Saves the chosen licences and the personal-car flag to the resume.
     */
    void save();

    MutableLiveData<Boolean> getLicenseEnabled();

    MutableLiveData<Boolean> getLicenseError();

    MutableLiveData<java.util.List<DriverLicense>> getLicenseMessage();
}
