package app.listing;

import ru.melrivel.app2.components.models.vacancy.DataVacancy;

/**
 * Position and highlight flag are fixed when the item is built.
 */
public class VacancyListItem<T> {
    public final DataVacancy vacancy;

    public final int position;
    public final boolean highlighted;

    public VacancyListItem(int position, DataVacancy vacancy, boolean highlighted) {
        this.vacancy = vacancy;
        this.position = position;
        this.highlighted = highlighted;
    }
}
