package ru.melrivel.app2.features.resume.create.presentation.additional;

import androidx.lifecycle.LiveData;

import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.components.models.resume.DriverLicense;
import ru.melrivel.app2.shared.core.vm.BaseViewModel;

/**
 * View model for choosing driver licenses; selection and the has-auto flag are kept as local state
 * and only written to the resume when save is called.
 */
public interface ResumeDriverLicensesViewModel extends BaseViewModel {

    /**
     * Returns live data for displaying driver licenses we can choose
     */
    @NotNull
    LiveData<List<DriverLicense>> getDriverLicenses();

    /**
     * Returns live data for displaying if this resume contains licenses ids
     */
    @NotNull
    LiveData<Set<Integer>> getSelectedDriverLicensesIds();

    /**
     * Returns live data for displaying if we should show driver licenses content
     */
    @NotNull
    LiveData<Boolean> getDisplayContent();

    /**
     * Returns live data for displaying if we want set hasAuto = true or false
     */
    @NotNull
    LiveData<Boolean> getHasPersonalCar();

    /**
     * Invoked when user selected/deselected driverLicense
     */
    void onDriverLicenseSelectChange(
            @NotNull DriverLicense driverLicense,
            boolean newStatus
    );

    /**
     * Invoked when user changed hasAuto flag
     */
    void onHasAutoChanged(
            boolean newHasAutoStatus
    );

    /**
     * Invoked when we want to edit save current resume
     * ResumeDriverLicensesViewModel responds to this by setting in current resume selected licenses
     */
    void save();
}
