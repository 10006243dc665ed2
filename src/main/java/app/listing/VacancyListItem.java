/*
 * Immutable list entry that pairs a vacancy with its position in the list, a highlight flag and a
 * flag marking the last vacancy of a loaded page.
 */
package app.listing;

import ru.melrivel.app2.components.models.vacancy.DataVacancy;

public class VacancyListItem<T> {
    public final DataVacancy vacancy;

    public final int position;
    public final boolean highlighted;
    // true for the last vacancy of a loaded page
    public final boolean isLastLoaded;

    /**
     * Delegates to the full constructor with isLastLoaded set to false, for callers that do not
     * track page ends.
     */
    public VacancyListItem(int position, DataVacancy vacancy, boolean highlighted) {
        this(position, vacancy, highlighted, false);
    }

    public VacancyListItem(int position, DataVacancy vacancy, boolean highlighted, boolean isLastLoaded) {
        this.vacancy = vacancy;
        this.position = position;
        this.highlighted = highlighted;
        this.isLastLoaded = isLastLoaded;
    }
}
