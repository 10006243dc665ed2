/*
 * Shared search settings: a default list size of 20 and a schedule filter's id paired with its
 * name.
 */
package ru.melrivel.app2.features.search.utils;

import org.jetbrains.annotations.NotNull;

public final class ConstantsKt {

    public static final int DEFAULT_LIMIT_FILTER_LIST = 20;

    public static final int SCHEDULE_FILTER_REMOTE_ID = 6;
    @NotNull
    public static final String SCHEDULE_FILTER_REMOTE_NAME = "удаленная работа";
}
