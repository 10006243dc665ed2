/*
 * Defines the contract for the resume position form: observable state for the position text,
 * salary, work cities, total experience, schedules, the business trip and relocation flags, and a
 * flag for a position validation error. Edits reach the implementation through change and
 * selection callbacks, and a separate save callback takes no arguments, so the edited values must
 * already be held by the implementation when it runs. Text and city callbacks accept null, while
 * the experience and schedule callbacks require non-null lists.
 */
package ru.melrivel.app2.features.resume.create.presentation.position;

import androidx.lifecycle.LiveData;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.melrivel.app2.components.models.region.DataRegion;
import ru.melrivel.app2.features.resume.create.domain.entity.position.ResumeExperienceTotal;
import ru.melrivel.app2.features.resume.create.domain.entity.position.ResumeSchedule;
import ru.melrivel.app2.shared.core.vm.BaseViewModel;

public interface ResumePositionViewModel extends BaseViewModel {
    @NotNull
    LiveData<String> getPosition();

    @NotNull
    LiveData<String> getSalary();

    @NotNull
    LiveData<List<DataRegion>> getWorkCity();

    @NotNull
    LiveData<List<ResumeExperienceTotal>> getExperienceTotal();

    @NotNull
    LiveData<List<ResumeSchedule>> getSchedules();

    @NotNull
    LiveData<Boolean> getPositionHasValidationError();

    @NotNull
    LiveData<Boolean> getBusinessTrip();

    @NotNull
    LiveData<Boolean> getRelocation();

    void onPositionClearClick();

    void onSpecializationClick();

    void onPositionClick();

    /**
     * Accepts null, so an implementation has to handle cleared or absent position text.
     */
    void onPositionChange(@Nullable String position);

    void onSalaryChanged(@Nullable String salary);

    void onSalaryClearClick();

    void onCitiesClick();

    /**
     * Takes a nullable region list, unlike the experience and schedule callbacks below, which
     * require non-null lists.
     */
    void onCitiesChange(@Nullable List<DataRegion> regionData);

    void onExperienceSelected(@NotNull List<ResumeExperienceTotal> resumeExperienceTotal);

    void onSaveSchedulesClick(@NotNull List<ResumeSchedule> resumeSchedule);

    void onBusinessTripChange(boolean businessTripState);

    void onRelocationChange(boolean relocationState);

    void onSaveClick();
}
