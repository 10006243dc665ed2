package ru.melrivel.app2.features.resume.create.presentation.generalinfo;

import androidx.lifecycle.LiveData;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.melrivel.app2.components.models.dictionary.DataDictionaryCountry;
import ru.melrivel.app2.components.models.profile.DataGender;
import ru.melrivel.app2.components.models.region.DataRegion;
import ru.melrivel.app2.components.models.resume.DataResumeMetroStation;
import ru.melrivel.app2.components.ui.view.datepicker.DatePickerView;
import ru.melrivel.app2.features.resume.create.ui.generalinfo.ResumeGeneralInfoField;
import ru.melrivel.app2.shared.core.vm.BaseViewModel;

/**
 * View model for the general info form; each field has its own LiveData for display and an
 * on...Changed or on...Clear callback for input, and errors are collected per field in one map.
 */
public interface ResumeGeneralInfoViewModel extends BaseViewModel {

    /**
     * Returns live data for displaying if user initial data load was successful
     */
    @NotNull
    LiveData<Boolean> isInitialDataLoaded();

    /**
     * Returns live data for displaying error task for input data
     */
    @NotNull
    LiveData<Map<ResumeGeneralInfoField, String>> getFieldError();

    /**
     * Returns live data for displaying date birthdate picker dialog
     */
    @NotNull
    LiveData<DatePickerView.DatePickerUpdateData> getShowBirthDatePicker();

    /**
     * Returns live data for showing dialog with select gender options
     */
    @NotNull
    LiveData<DataGender> getShowGenderDialog();

    /**
     * Returns live data for displaying [name] field
     */
    @NotNull
    LiveData<String> getName();

    /**
     * Returns live data for displaying [secondName] field
     */
    @NotNull
    LiveData<String> getSecondName();

    /**
     * Returns live data for displaying [surname] field
     */
    @NotNull
    LiveData<String> getSurname();

    /**
     * Returns live data for displaying current saved users city
     */
    @NotNull
    LiveData<DataRegion> getCity();

    /**
     * Returns live data for displaying saved users citizenship
     */
    @NotNull
    LiveData<DataDictionaryCountry> getCitizenship();

    /**
     * Returns live data for displaying saved users gender
     */
    @NotNull
    LiveData<DataGender> getGender();

    /**
     * Returns live data for displaying [email] field
     */
    @NotNull
    LiveData<String> getEmail();

    /**
     * Returns live data for displaying [phone] field
     */
    @NotNull
    LiveData<String> getPhone();

    /**
     * Returns live data for displaying [birthdate] field
     */
    @NotNull
    LiveData<String> getBirthdate();

    /**
     * Returns live data for displaying if user is married or not
     */
    @NotNull
    LiveData<Boolean> isMarried();

    /**
     * Returns live data for displaying if user has children or not
     */
    @NotNull
    LiveData<Boolean> getHasChildren();

    /**
     * Returns live data for displaying if user has permit to work in RF ot not
     */
    @NotNull
    LiveData<Boolean> getHasWorkPermission();

    /**
     * Returns live data for displaying current saved user metro
     */
    @NotNull
    LiveData<List<DataResumeMetroStation>> getMetroStation();

    /**
     * Invoked when user selects field [Citizenship]
     */
    void onCitizenshipClick();

    /**
     * Invoked when user clears field [Citizenship]
     */
    void onCitizenshipClear();

    /**
     * Invoked when new value selected in field [Citizenship]
     */
    void onCitzenshipChanged(
            @Nullable DataDictionaryCountry country
    );

    /**
     * Invoked when user selects field [Gender]
     */
    void onGenderClick();

    /**
     * Invoked when new value selected in field [Gender]
     */
    void onGenderChanged(
            @Nullable DataGender gender
    );

    /**
     * Invoked when user clicks [Select birthdate]
     */
    void onBirthDateClick();

    /**
     * Invoked when user clears [Birthdate] field
     */
    void onBirthDateClear();

    /**
     * Invoked when new birthdate is selected
     */
    void onBirthDatePicked(
            int year,
            int month,
            int day
    );

    /**
     * Invoked when user clicks [Select city]
     */
    void onCityClick();

    /**
     * Invoked when user selects [City] field to clear city value
     */
    void onCityClear();

    /**
     * Invoked when new [City] field value selected
     */
    void onCityChanged(
            @Nullable DataRegion data
    );

    /**
     * Invoked when selected data change in [SubwayStationSelectDialogFragment]
     */
    void onSubwayStationChanged(
            @Nullable DataResumeMetroStation stations
    );

    /**
     * Invoked when user clicks [Subway station] field
     */
    void onMetroStationClick();

    /**
     * Invoked when user clears [Subway station] field
     */
    void onMetroStationClear();

    /**
     * Invoked when [Marital status] status changed in [MarriedStatusSelectDialogFragment]
     */
    void onMarriedStatusChanged(
            @Nullable Boolean status
    );

    /**
     * Invoked when user changes [Work permit in RF] status
     */
    void onWorkPermissionChanged(
            @Nullable Boolean value
    );

    /**
     * Invoked when user changes [Have a children] status
     */
    void onHasChildrenStatusChanged(
            @Nullable Boolean value
    );

    /**
     * Invoked when user modifies [Name] field
     */
    void onNameChanged(
            @Nullable String value
    );

    /**
     * Invoked when user modifies [Phone] field
     */
    void onPhoneChanged(
            @Nullable String value
    );

    /**
     * Invoked when user modifies [Surname] field
     */
    void onSurnameChanged(
            @Nullable String value
    );

    /**
     * Invoked when user modifies [MiddleName] field
     */
    void onSecondNameChanged(
            @Nullable String value
    );

    /**
     * Invoked when user modifies [Email] field
     */
    void onEmailChanged(
            @Nullable String value
    );

    /**
     * Invoked when user saves [ResumeGeneralInfoFragment] data
     */
    void save();
}
