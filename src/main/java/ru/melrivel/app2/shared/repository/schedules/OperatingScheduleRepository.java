package ru.melrivel.app2.shared.repository.schedules;

import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.components.models.operation.DataOperatingSchedule;

/**
 * Loads the list of operating schedules, such as work modes.
 */
public interface OperatingScheduleRepository {

    @NotNull
    Single<List<DataOperatingSchedule>> getOperatingSchedules();
}
