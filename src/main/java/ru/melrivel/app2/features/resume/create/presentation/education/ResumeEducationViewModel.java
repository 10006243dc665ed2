package ru.melrivel.app2.features.resume.create.presentation.education;

import androidx.lifecycle.LiveData;

import java.util.Map;
import java.util.Optional;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.melrivel.app2.components.models.education.DataEducationLevel;
import ru.melrivel.app2.components.ui.view.datepicker.DatePickerView;
import ru.melrivel.app2.features.resume.create.domain.entity.education.EducationLevelsDialogEntity;
import ru.melrivel.app2.features.resume.create.ui.education.ResumeEducationField;
import ru.melrivel.app2.shared.core.vm.BaseViewModel;

/**
 * Interface for data interaction for [ResumeEducationFragment].
 */
public interface ResumeEducationViewModel extends BaseViewModel {
    /**
     * Returns event LiveData for showing dialog to select education finishing year
     */
    @NotNull
    LiveData<DatePickerView.DatePickerUpdateData> getShowFinishedAtPicker();

    /**
     * Returns event LiveData to show bottom sheet dialog to delete education block
     */
    @NotNull
    LiveData<Unit> getShowDeleteDialog();

    /**
     * Returns LiveData to show bottom sheet dialog to select education level
     */
    @NotNull
    LiveData<Optional<EducationLevelsDialogEntity>> getShowEducationLevelDialog();

    /**
     * Returns LiveData for displaying education level
     */
    @NotNull
    LiveData<DataEducationLevel> getEducationLevel();

    /**
     * Returns LiveData for displaying speciality
     */
    @NotNull
    LiveData<String> getSpeciality();

    /**
     * Returns LiveData for displaying education finishing date
     */
    @NotNull
    LiveData<Integer> getFinished();

    /**
     * Returns LiveData for displaying institution name
     */
    @NotNull
    LiveData<String> getInstitutionName();

    /**
     * Returns LiveData for displaying if form is in edit mode
     */
    @NotNull
    LiveData<Boolean> getEditMode();

    /**
     * Returns LiveData that returns data initialization status
     */
    @NotNull
    LiveData<Boolean> isInitialDataLoaded();

    /**
     * Returns LiveData that contains fields error mapping
     */
    @NotNull
    LiveData<Map<ResumeEducationField, String>> getFieldError();

    /**
     * Invoked when user changes [Institution name] field value
     */
    void onInstitutionNameChanged(
            @Nullable String value
    );

    /**
     * Invoked when user changes [Speciality] field value
     */
    void onSpecialityChanged(
            @Nullable String value
    );

    /**
     * Invoked when user selects field [Year of issue]
     */
    void onEducationFinishedAtClick();

    /**
     * Invoked when user picks [Year of issue]
     */
    void onFinishedAtPicked(
            int value
    );

    /**
     * Invoked when user selects field [Education level]
     */
    void onEducationLevelClick();

    /**
     * Invoked when user selects education level from dialog
     */
    void onEducationLevelSelect(
            @Nullable DataEducationLevel value
    );

    /**
     * Invoked when user clicks button on Toolbar
     */
    void onDeleteClick();

    /**
     * Invoked when delete button is clicked in dialog
     */
    void delete();

    /**
     * Invoked when user clicks save button on Toolbar
     */
    void save();
}
