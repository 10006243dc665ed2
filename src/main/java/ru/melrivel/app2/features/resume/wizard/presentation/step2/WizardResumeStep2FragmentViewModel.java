/*
 * Defines the second wizard step's ViewModel. Vacancy, citizenship, birth date and city each have
 * click and clear actions, and birth date also has a picked callback. The view observes the
 * resulting display values, per-field errors and two work-permission flags.
 */
package ru.melrivel.app2.features.resume.wizard.presentation.step2;

import androidx.lifecycle.LiveData;

import java.util.Date;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.components.ui.view.datepicker.DatePickerView;
import ru.melrivel.app2.features.resume.wizard.ui.step2.WizardResumeStep2Field;
import ru.melrivel.app2.shared.core.vm.BaseViewModel;

public interface WizardResumeStep2FragmentViewModel extends BaseViewModel {

    void onBackClick();

    void onContinueClick();

    void onVacancyClick();

    void onVacancyClear();

    void onCitizenshipClick();

    void onCitizenshipClear();

    void onBirthDateClick();

    void onBirthDateClear();

    /**
     * Receives the date chosen in the picker, which the view opens when
     * getOpenBirthDatePickerAction emits; the date arrives as three ints.
     */
    void onBirthDatePicked(final int year, final int month, final int dayOfMonth);

    void onCityClick();

    void onCityClear();

    @NotNull
    LiveData<Map<WizardResumeStep2Field, String>> getFieldError();

    /**
     * Emits the data the view needs to open the birth-date picker.
     */
    @NotNull
    LiveData<DatePickerView.DatePickerUpdateData> getOpenBirthDatePickerAction();

    @NotNull
    LiveData<String> getVacancy();

    @NotNull
    LiveData<String> getCitizenship();

    @NotNull
    LiveData<Date> getBirthDate();

    @NotNull
    LiveData<Boolean> getNeedToRequestWorkPermissions();

    @NotNull
    LiveData<Boolean> getHasWorkPermissions();

    @NotNull
    LiveData<String> getCity();

    /**
     * Takes a primitive boolean, whereas the repository's updateHasWorkPermissions accepts a
     * nullable Boolean.
     */
    void onHasWorkPermissionsChanged(boolean status);
}
