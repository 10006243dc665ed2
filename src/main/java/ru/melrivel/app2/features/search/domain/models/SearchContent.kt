/*
 * Mutable holder of what the search screen shows, generic over the filter type F used by history
 * entries and the light vacancies filter. Each field starts empty, zero, false, null or at a
 * default region, so it can be read before any data is set.
 */
package ru.melrivel.app2.features.search.domain.models

import ru.melrivel.app2.components.models.popular.DataPopularProfession
import ru.melrivel.app2.components.models.popular.DataPopularWorkAreas
import ru.melrivel.app2.components.models.stories.DataStory
import ru.melrivel.app2.components.models.vacancy.DataVacancy

class SearchContent<F> {
    var searchHistory: List<F> = listOf()

    @Deprecated("Работает только со старыми фильтрами")
    var popularProfessions: List<DataPopularProfession> = listOf()

    @Deprecated("Работает только со старыми фильтрами")
    var popularWorkAreas: List<DataPopularWorkAreas> = listOf()
    var stories: List<DataStory> = listOf()
    val recommendationStory: RecommendationStory = RecommendationStory()
    /**
     * Whether the user has vacancy recommendations (filled before the content is first shown).
     */
    var hasRecommendation: Boolean = false
    var lightVacancies: List<DataVacancy> = listOf()
    /**
     * Stored apart from the list, so it need not equal lightVacancies.size.
     */
    var lightVacanciesCount: Int = 0
    var lightVacanciesFilter: F? = null
    var lightVacanciesSearchId: String? = null
    var hasResume: Boolean = false
    var regionName: String = "Москва"
}
