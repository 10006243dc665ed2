/*
 * Tells Koin how to build the recommendations screen's repository and paging view model, and the
 * response view model inside the fragment's scope. Within one fragment scope, the response view
 * model and the coordinator contract resolve to the same instance.
 */
package ru.melrivel.app2.features.recommendations.di

import coordinator.CoordinatorContract
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ru.melrivel.app2.domain.enums.VacancyResponseSource
import ru.melrivel.app2.features.recommendations.presentation.VacancyRecommendationsFragmentViewModelImpl
import ru.melrivel.app2.features.recommendations.ui.VacancyRecommendationsFragment
import app.vacancy.response.VacancyResponseViewModel

val vacancyRecommendationsModule = module {
    // The recommended vacancies the view model pages through (v4 API, the favourites and responses caches)
    factory {
        recommendations.RecommendationsRepository(recommendations.VacancyRecommendationsDataSource(
            get(org.koin.core.qualifier.named("API_V4")), get(),
            get<ru.melrivel.app2.shared.cache.vacancy.response.repository.VacancyResponseCacheRepository>()))
    }
    // Koin matches these parameters by position, so callers must pass them in this order: query,
    // first id, second id.
    viewModel { (query: String?, firstId: String?, secondId: String?) ->
        VacancyRecommendationsFragmentViewModelImpl(
            query = query,
            firstId = firstId,
            secondId = secondId,
            repository = get()
        )
    }
    scope<VacancyRecommendationsFragment> {
        // One instance is kept per fragment scope, so every request inside that scope gets this
        // same object, tagged with the snippet source and the recommendations list name.
        scoped {
            VacancyResponseViewModel(
                get(),
                VacancyResponseSource.SNIPPET,
                "RECOMMENDATIONS_VACANCY-LIST",
                get(),
                get()
            )
        }
        // This resolves the scoped instance above instead of building a new one, so the
        // coordinator is that same response view model.
        factory<CoordinatorContract> { get<VacancyResponseViewModel>() }

    }
}
