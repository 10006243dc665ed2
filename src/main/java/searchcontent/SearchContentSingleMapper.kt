package searchcontent

import io.reactivex.Completable
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import ru.melrivel.app2.features.search.domain.models.SearchContent
import ru.melrivel.app2.features.search.presentation.main.SearchFragmentViewModelImpl

/**
 * Loads one part of the main search content into the shared content object and emits its tag:
 * 0 — the light vacancies of a filter, 1 — the stories of a region id, 2 — the recommendation count.
 * A failed or slow load leaves that part as it was, so the content is still emitted.
 */
class SearchContentSingleMapper<T : Any>(
    private val viewModel: SearchFragmentViewModelImpl,
    private val content: SearchContent<SearchFilter>,
    private val tag: Int
) : Function<T, SingleSource<Int>> {

    override fun apply(value: T): SingleSource<Int> {
        val load: Completable = when (tag) {
            0 -> {
                val filter = value as SearchFilter
                viewModel.searchVacancyUseCase(filter, limit = COUNT_LIGHT_VACANCIES)
                    .doOnSuccess {
                        content.lightVacanciesFilter = filter
                        content.lightVacanciesSearchId = viewModel.generateSearchId()
                        content.lightVacanciesCount = it.total
                        content.lightVacancies = it.vacancies
                    }
                    .ignoreElement()
            }
            1 -> viewModel.getStoriesUseCase.invoke(regionId = (value as Int).toLong())
                .doOnSuccess { content.stories = it }
                .ignoreElement()
            else -> viewModel.getVacancyRecommendationsCount()
                .doOnSuccess { content.recommendationStory.count = it }
                .ignoreElement()
        }
        return load
            .timeout(LOADING_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .onErrorComplete()
            .toSingleDefault(tag)
    }

    private companion object {
        const val COUNT_LIGHT_VACANCIES = 5
        const val LOADING_TIMEOUT_SECONDS = 5L
    }
}
