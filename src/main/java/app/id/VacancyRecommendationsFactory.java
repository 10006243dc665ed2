/*
 * Builds a recommendations paging source from the stored NotificationSettings, passing the salary
 * bounds and then the vacancy id.
 */
package app.id;

import pagination.NotificationSettings;
import ru.melrivel.app2.shared.pagination.data.datasource.VacancyRecommendationsPagingSource;

public final class VacancyRecommendationsFactory {
    public final NotificationSettings source;

    public VacancyRecommendationsFactory(NotificationSettings source) {
        this.source = source;
    }

    // Bits set in flags mark the arguments that fall back to their defaults
    public static VacancyRecommendationsPagingSource createPagingSource(VacancyRecommendationsFactory factory, String vacancyId, Integer minSalary, Integer maxSalary, int flags) {
        // Bit 2 clears minSalary and bit 4 clears maxSalary, so flags 6 clears both. Other bits
        // leave the arguments as given.
        if ((flags & 2) != 0) {
            minSalary = null;
        }
        if ((flags & 4) != 0) {
            maxSalary = null;
        }
        return factory.source.createRecommendationsSource(minSalary, maxSalary, vacancyId);
    }
}
