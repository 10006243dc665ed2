/*
 * Search time-range options, each carrying a day count; FOR_ALL_TIME holds 0, which TimeResultsKt
 * treats as a special case.
 */
package ru.melrivel.app2.components.models.searchfilter.filter;

public enum TimeResults {
    FOR_ALL_TIME(0),
    FOR_LAST_DAY(1),
    FOR_LAST_3_DAY(3),
    FOR_LAST_WEEK(7),
    FOR_LAST_MONTH(30);

    public final int days;

    TimeResults(int days) {
        this.days = days;
    }

    public final int getDays() {
        return days;
    }
}
