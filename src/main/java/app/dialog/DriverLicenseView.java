package app.dialog;

import androidx.lifecycle.C_2;

import navigation.Navigable;

import ru.melrivel.app2.components.models.resume.DriverLicense;

/**
 * Contract for the driver licence picker; the C_2 getters expose observable selection, enabled,
 * error and message state.
 */
public interface DriverLicenseView extends Navigable {

    /**
     * fromViewModel tells a model-driven check apart from a user tap.
     */
    void setLicenseChecked(DriverLicense license, boolean fromViewModel);

    C_2 getLicenseSelected();

    void setHasLicense(boolean hasLicense);

    void clearSelection();

    C_2 getLicenseEnabled();

    C_2 getLicenseError();

    C_2 getLicenseMessage();
}
