/*
 * Builds the search home screen as one vertical RecyclerView made of Groupie sections, some of
 * which hold horizontal carousels backed by their own adapters. The section and adapter fields
 * live on the fragment, while the outer adapter is rebuilt in each onViewCreated, so every new
 * view is wired to the same groups. Two Koin view models feed the screen through LiveData streams,
 * each paired with an observer object that receives this fragment and an integer. The quick filter
 * bar forwards its clicks to the second view model, and onStart announces the search tab on the
 * bottom menu bus.
 */
package ru.melrivel.app2.features.search.ui.main

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import callbacks.CarouselBindListener
import callbacks.ContentObserver
import callbacks.LoadingObserver
import callbacks.QueryObserver
import callbacks.RegionObserver
import callbacks.SuggestObserver
import callbacks.ToggleObserver
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import clicklisteners.ActionButtonClickListener
import org.koin.android.ext.android.inject
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope
import ru.melrivel.app2.R
import app.ui.items3.CarouselGroup
import ru.melrivel.app2.components.ui.viewbinding.viewBindingFragment
import ru.melrivel.app2.features.search.utils.lifecycle.applyLinkToScope
import ru.melrivel.app2.databinding.FragmentSearchBinding
import ru.melrivel.app2.features.search.presentation.main.SearchFragmentViewModel
import ru.melrivel.app2.features.search.presentation.main.SearchFragmentViewModelImpl
import ru.melrivel.app2.features.search.presentation.quickfilter.navigation.QuickFilterNavigationViewModel
import ru.melrivel.app2.features.search.presentation.quickfilter.navigation.QuickFilterNavigationViewModelImpl
import ru.melrivel.app2.features.search.ui.decorations.LightVacanciesItemDecoration
import ru.melrivel.app2.features.search.ui.decorations.PopularProfessionItemDecoration
import ru.melrivel.app2.features.search.ui.decorations.PopularWorkItemDecoration
import ru.melrivel.app2.features.search.ui.decorations.StoriesItemDecoration
import ru.melrivel.app2.features.search.ui.items.ContentTitleItem
import ru.melrivel.app2.features.search.ui.items.ProfessionsStoryItem
import ru.melrivel.app2.shared.bus.bottommenu.BottomViewBus
import ru.melrivel.app2.shared.bus.bottommenu.NavigationMessage
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragment
import buttonlisteners.CancelButtonClickListener

/**
 * Implementing AndroidScopeComponent obliges the fragment to expose a Koin scope, which it
 * supplies from fragmentScope below.
 */
class SearchFragment : BaseVMFragment<SearchFragmentViewModel, FragmentSearchBinding>(),
    AndroidScopeComponent {

    companion object {
        /**
         * Passed as a parameter when the quick filter view model is created, so that view model
         * receives this screen name.
         */
        const val ANALYTICS_SCREEN_NAME = "MAIN-SCREEN"
    }

    override val layoutId: Int
        get() = R.layout.fragment_search

    /**
     * Binds to the view inflated from layoutId, so it is only usable while the view exists.
     */
    override val binding: FragmentSearchBinding by viewBindingFragment { FragmentSearchBinding.bind(it) }

    /**
     * A Koin scope tied to this fragment's lifecycle, later handed to the quick filter bar through
     * applyLinkToScope.
     */
    override val scope: Scope by fragmentScope()

    /**
     * The parameter lambda runs on first access, so requireActivity() needs the fragment to be
     * attached at that point; onStart and onViewCreated both qualify.
     */
    override val viewModel: SearchFragmentViewModel by viewModel<SearchFragmentViewModelImpl> {
        parametersOf(requireActivity(), this@SearchFragment)
    }

    private val quickFilterNavigationViewModel: QuickFilterNavigationViewModel by viewModel<QuickFilterNavigationViewModelImpl> {
        parametersOf(ANALYTICS_SCREEN_NAME)
    }

    private val bottomViewBus: BottomViewBus by inject()

    /**
     * Created lazily on first use; it is placed in the outer list between the search results and
     * the popular professions block.
     */
    internal val emptySection by lazy { Section() }

    /**
     * Hiding when empty suppresses the add_cv header until the section has items.
     */
    internal val addCvSection by lazy {
        Section().apply {
            setHideWhenEmpty(true)
            setHeader(ContentTitleItem(R.string.add_cv))
        }
    }

    /**
     * These sections are internal rather than private, so code in the same module can fill them.
     */
    internal val searchSection = Section()

    /**
     * A field rather than a local, so it outlives view recreation and the same inner adapter is
     * reused by each new outer list.
     */
    private val storiesAdapter = GroupAdapter<GroupieViewHolder>()

    internal val headerSection = Section()

    /**
     * Holds a single story item whose click and close callbacks both receive this fragment.
     */
    private val storiesSection by lazy {
        Section().apply {
            add(ProfessionsStoryItem(StoryClickCallback(this@SearchFragment), StoryCloseCallback(this@SearchFragment)))
        }
    }

    internal val vacancySection = Section()

    internal val recommendSection = Section()

    /**
     * The span count set here is read by the staggered grid below, so with 2 and a horizontal
     * orientation the professions fill two rows that scroll sideways; changing this value changes
     * the row count.
     */
    internal val popularProfessionsAdapter = GroupAdapter<GroupieViewHolder>().apply {
        spanCount = 2
    }

    internal val popularWorkAdapter = GroupAdapter<GroupieViewHolder>()

    fun onResponseProgressClick() {
        viewModel.onResponseProgressClick()
    }

    /**
     * Runs on every start, so returning to the screen sends a fresh Search message before the view
     * model's navigation state is reset.
     */
    override fun onStart() {
        super.onStart()
        bottomViewBus.sendMessage(NavigationMessage.Search())
        viewModel.resetCurrentNavigation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new outer adapter is created per view, yet the sections added to it are fragment
        // fields that survive view recreation.
        binding.rvSearchContent.run {
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                add(
                    Section().apply {
                        setHideWhenEmpty(true)
                        val storiesLayoutManager =
                            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
                        val storiesItemDecoration = StoriesItemDecoration(
                            this@SearchFragment.resources.getDimensionPixelSize(R.dimen.margin_medium),
                            this@SearchFragment.resources.getDimensionPixelSize(R.dimen.margin_small)
                        )
                        val storiesBackground = ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.background_white_bottom_divider
                        )
                        // The order of this list is the order the four sections appear inside the
                        // horizontal carousel: vacancies, header, stories, then recommendations.
                        storiesAdapter.run {
                            update(
                                listOf(
                                    vacancySection,
                                    headerSection,
                                    storiesSection,
                                    recommendSection
                                )
                            )
                        }
                        // Wraps the inner adapter, its horizontal layout manager, spacing and
                        // background into one group placed in the outer list.
                        val storiesGroup = CarouselGroup(
                            storiesAdapter,
                            storiesLayoutManager,
                            storiesItemDecoration,
                            storiesBackground
                        )
                        add(storiesGroup)
                    }
                )

                // Adding order fixes the vertical order: carousel, search results, empty state,
                // popular professions, popular work, then add CV.
                add(searchSection)

                add(emptySection)

                add(
                    Section().apply {
                        setHideWhenEmpty(true)
                        setHeader(ContentTitleItem(R.string.popular_professions))
                        // Horizontal staggered grid whose span count comes from the adapter field
                        // rather than a literal.
                        val popularProfessionsLayoutManager =
                            StaggeredGridLayoutManager(
                                popularProfessionsAdapter.spanCount,
                                RecyclerView.HORIZONTAL
                            )
                        val popularProfessionsItemDecoration =
                            PopularProfessionItemDecoration(
                                this@SearchFragment.resources.getDimensionPixelSize(R.dimen.margin_small)
                            )
                        val popularProfessionsBackground =
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.background_search_popular_data
                            )
                        val popularProfessionsGroup = CarouselGroup(
                            popularProfessionsAdapter,
                            popularProfessionsLayoutManager,
                            popularProfessionsItemDecoration,
                            popularProfessionsBackground
                        ).apply {
                            // Only the professions carousel gets a bind listener, and that
                            // listener receives this fragment.
                            setOnCarouselBindListener(CarouselBindListener(this@SearchFragment))
                        }
                        add(popularProfessionsGroup)
                    }
                )

                add(
                    Section().apply {
                        setHideWhenEmpty(true)
                        setHeader(ContentTitleItem(R.string.popular_areas_work))
                        val popularWorkLayoutManager =
                            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
                        val popularWorkItemDecoration =
                            PopularWorkItemDecoration(
                                this@SearchFragment.resources.getDimensionPixelSize(R.dimen.margin_medium)
                            )
                        // Unlike the other two carousels it is built without a background
                        // drawable.
                        val popularWorkGroup = CarouselGroup(
                            popularWorkAdapter,
                            popularWorkLayoutManager,
                            popularWorkItemDecoration
                        )
                        add(popularWorkGroup)
                    }
                )

                add(addCvSection)

            }

            // Applies to the whole outer list, not to the inner carousels, and takes two insets
            // from dimension resources.
            addItemDecoration(
                LightVacanciesItemDecoration(
                    resources.getDimensionPixelSize(R.dimen.search_light_vacancy_first_top_inset),
                    resources.getDimensionPixelSize(R.dimen.search_light_vacancy_horizontal_inset)
                )
            )
        }

        // Both click kinds are forwarded unchanged to the quick filter view model.
        binding.quickFilters.apply {
            setOnFilterClickListener {
                quickFilterNavigationViewModel.onFilterClick()
            }
            setOnQuickFilterClickListener { filterItem ->
                quickFilterNavigationViewModel.onQuickFilterClick(filterItem)
            }
            applyLinkToScope(this@SearchFragment.scope)
        }

        // subscribe to viewModel
        viewLifecycleOwner.lifecycle.addObserver(viewModel)

        // Observing with viewLifecycleOwner drops these subscriptions when the view is destroyed,
        // so a recreated view does not collect duplicate observers. The same observer classes are
        // reused with different integers, so swapping a class or an integer rewires which stream
        // drives which reaction.
        viewModel.apply {
            searchContent.observe(viewLifecycleOwner, ContentObserver(this@SearchFragment, 0))
            searchContentLoading.observe(viewLifecycleOwner, LoadingObserver(this@SearchFragment, 0))
            showSearch.observe(viewLifecycleOwner, ToggleObserver(this@SearchFragment, 0))
            showVacancy.observe(viewLifecycleOwner, ContentObserver(this@SearchFragment, 1))
            queryLiveData.observe(viewLifecycleOwner, QueryObserver(this@SearchFragment, 1))
            showQuerySuggest.observe(viewLifecycleOwner, SuggestObserver(this@SearchFragment, 1))
            showChangeRegion.observe(viewLifecycleOwner, RegionObserver(this@SearchFragment, 1))
            showSuggestRegion.observe(viewLifecycleOwner, LoadingObserver(this@SearchFragment, 1))
            updateResponseCount.observe(viewLifecycleOwner, ToggleObserver(this@SearchFragment, 1))
        }

        // The quick filter streams reuse the same observer classes as above with their own integer
        // values.
        quickFilterNavigationViewModel.apply {
            showFilter.observe(viewLifecycleOwner, ContentObserver(this@SearchFragment, 2))
            showRegionSuggest.observe(viewLifecycleOwner, QueryObserver(this@SearchFragment, 0))
            showRadius.observe(viewLifecycleOwner, SuggestObserver(this@SearchFragment, 0))
            showSearchResult.observe(viewLifecycleOwner, RegionObserver(this@SearchFragment, 0))
        }

        // Both listeners receive the fragment itself rather than the view model.
        binding.etSearchNewMain.setOnClickListener(ActionButtonClickListener(this))

        binding.btnFindSearch.setOnClickListener(CancelButtonClickListener(this))
    }

}
