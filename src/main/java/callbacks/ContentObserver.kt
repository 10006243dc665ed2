/*
 * Turns LiveData values into screen updates or navigation for the main search fragment, with one
 * class serving several streams chosen by kind. onChanged casts the untyped value to what that
 * kind's stream carries and dispatches it. showContent rebuilds the fragment's sections and both
 * carousels from one SearchContent, and showVacancy opens the vacancy graph. The fragment's
 * sections, adapters and view model are the shared state that each call writes through.
 */
package callbacks

import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import ru.melrivel.app2.components.models.search.DataSearchId
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import ru.melrivel.app2.components.navigation.extension.safeNavigate
import ru.melrivel.app2.features.search.domain.models.SearchContent
import ru.melrivel.app2.features.search.ui.items.CreateResumeItem
import ru.melrivel.app2.features.search.ui.items.NewSearchHistoryItem
import ru.melrivel.app2.features.search.ui.items.PopularProfessionItem
import ru.melrivel.app2.features.search.ui.items.PopularWorkAreaItem
import ru.melrivel.app2.features.search.ui.items.RecommendationStoryItem
import ru.melrivel.app2.features.search.ui.items.RegionMainItem
import ru.melrivel.app2.features.search.ui.items.ShowMoreVacanciesItem
import ru.melrivel.app2.features.search.ui.items.StoryItem
import ru.melrivel.app2.domain.enums.NavType
import ru.melrivel.app2.features.search.ui.main.OldSearchFragmentDirections
import ru.melrivel.app2.features.search.ui.main.SearchFragment
import ru.melrivel.app2.features.search.ui.main.SearchFragmentDirections
import ru.melrivel.app2.shared.snippet.ui.snippet.VacancyItem
import settings.VacancySettings

/**
 * Main search screen: kind 0 shows the screen's content, kind 1 opens a light vacancy, any other
 * kind opens the full filter, whose Show vacancies then opens the results (NavType.SEARCH_RESULT).
 */
class ContentObserver(
    private val fragment: SearchFragment,
    private val kind: Int
) : Observer<Any?> {

    /**
     * The generic casts below cannot be checked at runtime; a value that does not match its kind's
     * type fails with ClassCastException only when a field is first used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        // kind is fixed per instance, so each observer must be registered on the stream whose
        // value type matches its branch.
        when (kind) {
            0 -> showContent(value as SearchContent<SearchFilter>)
            1 -> showVacancy(value as DataSearchId<Pair<Int, List<Int>>>)
            else -> fragment.findNavController()
                .safeNavigate(OldSearchFragmentDirections.actionSearchFragmentToSearchFilterActivity(NavType.SEARCH_RESULT))
        }
    }

    @Suppress("DEPRECATION")
    private fun showContent(content: SearchContent<SearchFilter>) = with(fragment) {
        // requireContext throws if the fragment is not attached, so this runs only while the
        // screen is shown.
        val context = requireContext()
        // The region item always comes first, followed by the history entries in order; three
        // history entries give a section of four items.
        searchSection.update(
            listOf(RegionMainItem(content.regionName, viewModel::onRegionSelectedClick)) +
                content.searchHistory.map { NewSearchHistoryItem(context, it, viewModel::onFilterHistoryItemClick) }
        )
        // Light vacancies are snippets resolved in this screen's scope, followed by the link to all
        // of them.
        val settings = VacancySettings(
            searchId = content.lightVacanciesSearchId,
            screenId = SearchFragment.ANALYTICS_SCREEN_NAME
        )
        // Each snippet's click reports the vacancy it was built from, not its position, so the
        // list order does not matter to the view model.
        val lightVacancies = content.lightVacancies.map { vacancy ->
            VacancyItem(vacancy, settings, null) { viewModel.onVacancyClick(vacancy) }
                .also { it.scope.linkTo(scope) }
        }
        // The count item is added only after at least one snippet. Zero light vacancies clear the
        // section, and five give six items, with lightVacanciesCount shown on the last.
        emptySection.update(
            if (lightVacancies.isEmpty()) {
                emptyList()
            } else {
                lightVacancies + ShowMoreVacanciesItem(content.lightVacanciesCount, viewModel::onShowMoreVacanciesClick)
            }
        )
        // Every story item gets both a click and a show callback, so the view model hears about
        // each story as it appears.
        headerSection.update(content.stories.map { StoryItem(it, viewModel::onStoryClick, viewModel::onStoryShow) })
        recommendSection.update(
            if (content.hasRecommendation) {
                // Its show callback passes null as onStoryShow's second argument, unlike
                // StoryItem, which hands onStoryShow to the item directly.
                listOf(RecommendationStoryItem(content.recommendationStory, viewModel::onRecommendationStoryClick) {
                    viewModel.onStoryShow(it, null)
                })
            } else {
                emptyList()
            }
        )
        // Both carousels are replaced wholesale from the content's lists; an empty list empties
        // the carousel.
        popularProfessionsAdapter.update(content.popularProfessions.map { PopularProfessionItem(it, viewModel::onPopularProfessionClick) })
        popularWorkAdapter.update(content.popularWorkAreas.map { PopularWorkAreaItem(it, viewModel::onPopularWorkClick) })
        // The create-resume prompt appears only for users without a resume, as a single item.
        addCvSection.update(
            if (content.hasResume) {
                emptyList()
            } else {
                listOf(CreateResumeItem(viewModel::onCreateResumeClick, viewModel::onCreateResumeShow))
            }
        )
    }

    /** The clicked vacancy opens among the light vacancies it was shown with. */
    private fun showVacancy(data: DataSearchId<Pair<Int, List<Int>>>) {
        // The pair carries the clicked vacancy's id first and the ids of the vacancies shown with
        // it second.
        val (vacancyId, vacancyIds) = data.data
        // The list is passed as an IntArray together with the clicked id and the search id, so the
        // vacancy screen can page through those same vacancies.
        fragment.findNavController().safeNavigate(
            SearchFragmentDirections.actionGlobalVacancyGraph(vacancyIds.toIntArray(), vacancyId, data.searchId)
        )
    }
}
