/*
 * Loads schedule dictionaries as Singles of lists. Two methods share the DataOperatingSchedule
 * element type, while work hours and employment types each have their own model.
 */
package ru.melrivel.app2.shared.repository.schedules;

import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.components.models.operation.DataEmployment;
import ru.melrivel.app2.components.models.operation.DataOperatingSchedule;
import ru.melrivel.app2.components.models.operation.DataWorkHours;

public interface OperatingScheduleRepository {

    /**
     * This has the same return type as getWorkSchedules, so callers must choose between the two by
     * dictionary, not by type.
     */
    @NotNull
    Single<List<DataOperatingSchedule>> getOperatingSchedules();

    /**
     * The work schedules, work hours and employment types of the newer schedule dictionaries.
     */
    @NotNull
    Single<List<DataOperatingSchedule>> getWorkSchedules();

    @NotNull
    Single<List<DataWorkHours>> getWorkHours();

    @NotNull
    Single<List<DataEmployment>> getEmployments();
}
