/*
 * View contract for a resume position form. It exposes LiveData holders for the position,
 * employment, schedules, experience, specializations, work hours and regions, setters that push
 * chosen values, and methods that open a picker for each choice. Back-click handling comes from
 * the parent interface. Every holder except getPosition is a raw MutableLiveData, so the stored
 * value type is fixed only by the implementer.
 */
package app.regions;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import app.ui.click.BackClickListener;

import ru.melrivel.app2.components.models.operation.DataEmployment;
import ru.melrivel.app2.components.models.operation.DataOperatingSchedule;
import ru.melrivel.app2.components.models.operation.DataWorkHours;
import ru.melrivel.app2.components.models.resume.WorkRegions;
import ru.melrivel.app2.features.resume.create.domain.entity.position.ResumeExperienceTotal;

public interface ResumeWorkRegionsView extends BackClickListener {

    /**
     * Raw type, so callers must cast what they read.
     */
    MutableLiveData getPositionState();

    void setPosition(String position);

    void setPositionTitle(String title);

    /**
     * The only typed holder, and read-only for callers.
     */
    LiveData<String> getPosition();

    void setSalaryVisible(boolean show);

    MutableLiveData getEmploymentState();

    MutableLiveData getScheduleState();

    MutableLiveData getExperienceState();

    MutableLiveData getSpecializationsState();

    MutableLiveData getWorkHoursState();

    MutableLiveData getRegionsState();


    MutableLiveData getRegionsFlow();

    MutableLiveData getSchedulesState();


    MutableLiveData getEmploymentFlow();

    MutableLiveData getWorkHoursFlow();

    void showWorkHoursPicker();

    void showEmploymentPicker();

    void showSpecializationPicker();

    void showExperiencePicker();

    void setEmployments(Set<DataEmployment> employments);

    void setRemoteWork(boolean isRemote);

    void setSchedules(Set<DataOperatingSchedule> schedules);

    void setWorkHours(Set<DataWorkHours> workHouses);

    /**
     * Raw ArrayList, unlike the typed Set and List setters, so the caller decides the element
     * type.
     */
    void setSpecializations(ArrayList specializations);

    void setExperience(List<ResumeExperienceTotal> experience);

    void setWorkRegions(ArrayList workRegions);

    /**
     * Takes a WorkRegions selection, while setWorkRegions takes a raw list.
     */
    void setRegionsSelection(WorkRegions workRegions);

}
