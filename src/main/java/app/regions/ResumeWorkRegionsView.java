package app.regions;

import androidx.lifecycle.C_2;
import androidx.lifecycle.z_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import listeners.BackClickListener;

import ru.melrivel.app2.components.models.operation.DataEmployment;
import ru.melrivel.app2.components.models.operation.DataOperatingSchedule;
import ru.melrivel.app2.components.models.operation.DataWorkHours;
import ru.melrivel.app2.components.models.resume.WorkRegions;
import ru.melrivel.app2.features.resume.create.domain.entity.position.ResumeExperienceTotal;

/**
 * View for choosing a resume position and its work conditions: employment, schedules, work hours,
 * experience, specializations and regions.
 */
public interface ResumeWorkRegionsView extends BackClickListener {

    /**
     * Each get...State method returns a holder the screen observes for that field.
     */
    C_2 getPositionState();

    void setPosition(String position);

    void setPositionTitle(String title);

    z_2<String> getPosition();

    void setSalaryVisible(boolean show);

    C_2 getEmploymentState();

    C_2 getScheduleState();

    C_2 getExperienceState();

    C_2 getSpecializationsState();

    C_2 getWorkHoursState();

    C_2 getRegionsState();


    /**
     * Regions, employment and work hours also have their own flows apart from their state holders.
     */
    C_2 getRegionsFlow();

    C_2 getSchedulesState();


    C_2 getEmploymentFlow();

    C_2 getWorkHoursFlow();

    void showWorkHoursPicker();

    void showEmploymentPicker();

    void showSpecializationPicker();

    void showExperiencePicker();

    void setEmployments(Set<DataEmployment> employments);

    void setRemoteWork(boolean isRemote);

    void setSchedules(Set<DataOperatingSchedule> schedules);

    /**
     * Replaces the selected work hours with the given set.
     */
    void setWorkHours(Set<DataWorkHours> workHouses);

    void setSpecializations(ArrayList specializations);

    void setExperience(List<ResumeExperienceTotal> experience);

    /**
     * Replaces the shown region list; setRegionsSelection sets which regions are selected.
     */
    void setWorkRegions(ArrayList workRegions);

    void setRegionsSelection(WorkRegions workRegions);

}
