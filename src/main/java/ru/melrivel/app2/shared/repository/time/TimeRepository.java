/*
 * Declares reads of the current time, as a Date or as epoch milliseconds.
 */
package ru.melrivel.app2.shared.repository.time;

import java.util.Date;

import org.jetbrains.annotations.NotNull;

public interface TimeRepository {

    @NotNull
    Date getCurrentDate();

    long getCurrentTimeInMillis();
}
