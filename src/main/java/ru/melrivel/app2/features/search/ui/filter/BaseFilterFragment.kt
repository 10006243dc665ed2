/*
 * Builds the search filter screen: a RecyclerView whose sections are created once from the view
 * model's filter groups. Each group becomes a Section with an optional header button and one row
 * per filter status, and every row is linked to this fragment's Koin scope. The view model drives
 * the rest through LiveData: counts set the apply button text and the list's bottom padding, a
 * loading flag swaps that text for a spinner, and one-shot events open other screens. Scroll
 * position and bottom padding are reported back to the view model and read from it when the view
 * is created again. Subclasses only supply the apply button text.
 */
package ru.melrivel.app2.features.search.ui.filter

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import directions.FilterToRegionAction
import actions.FilterToSubwayRadiusAction
import actions.ActionGlobalFilterToSuggestSearch
import extensions.linkToScope
import androidx.navigation.fragment.findNavController as requireNavController
import ru.melrivel.app2.components.ui.viewbinding.viewBindingFragment
import ru.melrivel.app2.features.search.ui.items.filter.DisabilityFilterItem
import search.filter.items.AddressFilterItem
import search.filter.items.CityFilterItem2
import ru.melrivel.app2.features.search.ui.items.filter.SpecializationCarousel
import search.filter.items.EmploymentFilterItem
import search.filter.items.ExperienceFilterItem
import ru.melrivel.app2.features.search.ui.items.filter.StudentFilterItem
import ru.melrivel.app2.features.search.ui.items.filter.IndustryCarousel
import search.filter.items.KeywordFilterItem
import ru.melrivel.app2.features.search.ui.items.filter.PhoneFilterItem
import ru.melrivel.app2.features.search.ui.items.filter.RelocationFilterItem
import filteritems.RemoteWorkFilterItem
import search.filter.items.ScheduleFilterItem
import search.filter.items.SelectedValuesFilterItem
import ru.melrivel.app2.features.search.ui.items.filter.PensionerFilterItem
import ru.melrivel.app2.features.search.ui.items.filter.WorkScheduleCarousel
import ru.melrivel.app2.features.search.ui.items.filter.WorkHoursCarousel
import ru.melrivel.app2.features.search.ui.items.filter.AgencyFilterItem
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.Section
import androidx.navigation.ActionOnlyNavDirections
import ru.melrivel.app2.components.navigation.extension.safeNavigate
import org.koin.androidx.scope.fragmentScope
import org.koin.core.scope.Scope
import ru.melrivel.app2.features.search.utils.lifecycle.FragmentLifecycleDefinition
import ru.melrivel.app2.features.search.utils.lifecycle.LifecycleDefinition
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.searchfilter.filter.city.FilterCity
import app.search.RecyclerScrollOffsetListener
import ru.melrivel.app2.databinding.FragmentFilterBinding
import ru.melrivel.app2.features.search.ui.items.filter.SalaryFromFilterItem
import ru.melrivel.app2.features.search.ui.items.filter.SortCarousel
import ru.melrivel.app2.features.search.ui.items.filter.TimeCarousel
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragment
import org.koin.android.scope.AndroidScopeComponent
import app.filter3.FilterGroup
import app.filter3.Status2
import app.banner.items.ButtonItem
import app.banner.items.PlaceholderItem
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import viewmodels.FilterViewModel

/**
 * The view model and binding types are fixed by BaseVMFragment's type arguments, and
 * AndroidScopeComponent exposes the scope that rows and the lifecycle definition are attached to.
 */
abstract class BaseFilterFragment :
    BaseVMFragment<FilterViewModel, FragmentFilterBinding>(),
    AndroidScopeComponent {

    /**
     * Extra gap between the last row and the apply button. It is lazy because reading resources
     * needs the fragment to be attached, which is not true while fields are initialised.
     */
    private val filterListBottomPaddingFromButton by lazy {
        resources.getDimensionPixelSize(
            R.dimen.filter_scroll_bottom_padding_from_apply_button
        )
    }

    /**
     * True when the view model had no saved padding at view creation, so onTotalCountUpdated must
     * apply the computed padding itself. False when a saved value was already applied in
     * onViewCreated, and later count updates then only report the value.
     */
    private var useDefaultBottomPadding: Boolean = false

    /**
     * Set while the salary section is built in onFilterListUpdated, and null until the first
     * filter list arrives.
     */
    private var salaryFromFilterItem: SalaryFromFilterItem? = null

    /**
     * Replaced with a fresh adapter in every onViewCreated. A recreated view therefore starts with
     * no groups, and onFilterListUpdated treats its next list as the first one.
     */
    private var adapter = GroupAdapter<GroupieViewHolder>()

    /**
     * Koin scope tied to this fragment; rows are linked to it and the LifecycleDefinition is
     * declared in it.
     */
    override val scope: Scope by fragmentScope()

    override val layoutId = R.layout.fragment_filter

    override val binding: FragmentFilterBinding by viewBindingFragment(FragmentFilterBinding::bind)

    override val increaseScreenCountForRating: Boolean
        get() = false

    override val hasBackNavigation: Boolean
        get() = false

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_filter, menu)
    }

    /**
     * Only the reset item is consumed. Returning false for any other id lets the menu call
     * continue to other handlers.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.reset) {
            viewModel.onResetClick()
            return true
        }

        return false
    }

    /**
     * The adapter field outlives the view, so it is detached before super runs. This unregisters
     * the old RecyclerView from it, and clearing scroll listeners stops the dead list reporting
     * offsets to the view model.
     */
    override fun onDestroyView() {
        binding.rvFilter.adapter = null
        binding.rvFilter.clearOnScrollListeners()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The declaration must precede building any rows, since rows linked to the scope rely on
        // the LifecycleDefinition being present.
        super.onViewCreated(view, savedInstanceState)
        // The rows' view models (BaseVMItem, linked to this scope) follow this screen's lifecycle
        scope.declare<LifecycleDefinition>(FragmentLifecycleDefinition(this))

        adapter = GroupAdapter()

        // Without this call, onCreateOptionsMenu is never invoked and the reset item does not
        // appear.
        setHasOptionsMenu(true)

        binding.toolbar.apply {
            setTitle(R.string.filter)
            setNavigationIcon(R.drawable.ic_back_to_small)
            setNavigationOnClickListener { findNavController().navigateUp() }
        }

        // The apply button does no work of its own here; it leaves the screen the same way the
        // system back action does.
        binding.flApplyFilter.setOnClickListener {
            requireActivity().onBackPressed()
        }

        val layoutManager = LinearLayoutManager(requireContext())
        binding.rvFilter.apply {
            this.layoutManager = layoutManager
            // A padding saved by the view model from an earlier view is applied at once, so a
            // restored scroll offset matches the final layout. Otherwise the list keeps its layout
            // padding until the first total count arrives.
            viewModel.listBottomPadding?.let { bottomPadding ->
                useDefaultBottomPadding = false
                setPadding(paddingLeft, paddingTop, paddingRight, bottomPadding)
            } ?: run {
                useDefaultBottomPadding = true
            }
            // The pending position is set before the adapter is attached; LinearLayoutManager
            // keeps it and applies it at the next layout pass.
            viewModel.scrollPosition?.let { positionOffset ->
                layoutManager.scrollToPositionWithOffset(positionOffset.position, positionOffset.offset)
            }
            adapter = this@BaseFilterFragment.adapter

            // Each scroll reports the current position and offset to
            // viewModel.onScrollPositionChanged.
            addOnScrollListener(RecyclerScrollOffsetListener(viewModel::onScrollPositionChanged))
        }

        // Observers are registered last, so the first filter list is delivered into the adapter
        // that is already attached to the list.
        initObservers()
    }

    /**
     * Open so subclasses can observe more data; an override must call super or none of these
     * screens or updates are wired.
     */
    open fun initObservers() {
        viewModel.filters.observe(viewLifecycleOwner, ::onFilterListUpdated)
        viewModel.countLoading.observe(viewLifecycleOwner, ::isCountLoading)
        viewModel.totalCount.observe(viewLifecycleOwner, ::onTotalCountUpdated)
        // Every event observer navigates through safeNavigate rather than calling navigate
        // directly on the controller.
        viewModel.openEulaEvent.observe(viewLifecycleOwner) {
            requireNavController().safeNavigate(
                ActionOnlyNavDirections(R.id.action_filters_to_eula)
            )
        }
        viewModel.openSubwayRadiusEvent.observe(viewLifecycleOwner) { selectedRadius ->
            requireNavController().safeNavigate(FilterToSubwayRadiusAction(selectedRadius))
        }
        viewModel.openFromFilterEvent.observe(viewLifecycleOwner) {
            requireNavController().safeNavigate(ActionOnlyNavDirections(R.id.action_filterFragment_to_fromFilterFragment))
        }
        viewModel.openRegionEvent.observe(viewLifecycleOwner) {
            // The region screen is always opened with false as its argument from this screen.
            requireNavController().safeNavigate(FilterToRegionAction(false))
        }
        viewModel.openSalaryFilterEvent.observe(viewLifecycleOwner) {
            requireNavController().safeNavigate(ActionOnlyNavDirections(R.id.action_filterFragment_to_fromSalaryFilterFragment))
        }
        viewModel.openKeywordSearchEvent.observe(viewLifecycleOwner) { keyword ->
            requireNavController().safeNavigate(ActionGlobalFilterToSuggestSearch(keyword))
        }

        // Progress bar visibility follows the view model's flag directly.
        viewModel.progressVisible.observe(viewLifecycleOwner) {
            binding.progressBarFilter.isVisible = it
        }
    }

    /**
     * Возвращает текст кнопки применения фильтров для найденного количества.
     *
     * @param totalCount количество найденных результатов
     *
     * @return текст кнопки
     */
    abstract fun getFilterTitle(totalCount: Int): String

    /**
     * The list is built only once per view: while the adapter already has groups, later lists are
     * ignored. Rows must therefore pick up value changes on their own after being linked to the
     * scope. If the first list is empty, the adapter stays empty and the next list is still
     * treated as the first.
     */
    private fun onFilterListUpdated(filters: List<FilterGroup>) {
        if (adapter.groups.size == 0) { // first update
            adapter.update(
                filters.mapIndexed { index, filterGroup ->
                    val isLastIndex = index == filters.size - 1
                    // Hide-when-empty means a group with no filters shows neither its header nor
                    // its footer.
                    Section().apply {
                        setHideWhenEmpty(true)
                        getTitle(filterGroup)?.let {
                            setHeader(
                                ButtonItem(
                                    textRes = it,
                                    onClick = getAction(filterGroup)
                                )
                            )
                        }
                        // Every section except the last gets a spacer footer; with 3 groups, only
                        // the first two end with a placeholder.
                        if (isLastIndex.not()) {
                            setFooter(PlaceholderItem(0))
                        }
                        update(
                            filterGroup.filters.map { f ->
                                val filterItem = when (f) {
                                    is Status2.Salary -> {
                                        // Row ids come from the status object's hashCode, so they
                                        // depend on how that class defines equality. The same rule
                                        // holds in every branch below.
                                        val id = f.hashCode().toLong()
                                        // SalaryFrom is the only salary kind with a row; any other
                                        // Salary subtype throws.
                                        when (f) {
                                            is Status2.SalaryFrom -> SalaryFromFilterItem(
                                                id,
                                                requireActivity()
                                            ).also { item -> salaryFromFilterItem = item }
                                            else -> throwUnexpectedItem(f)
                                        }
                                    }
                                    is Status2.InputButton -> {
                                        val id = f.hashCode().toLong()
                                        when (f) {
                                            is Status2.Specialization -> SelectedValuesFilterItem(id) {
                                                viewModel.onSpecializationClick()
                                            }
                                            is Status2.City -> CityFilterItem2(id) { city: FilterCity? ->
                                                viewModel.onCitySelected(city?.regionId)
                                            }
                                            is Status2.Address -> AddressFilterItem(id) {
                                                viewModel.onAddressClick()
                                            }
                                            is Status2.Keyword -> KeywordFilterItem(id) { keyword ->
                                                viewModel.onKeywordChanged(keyword)
                                            }
                                            else -> throwUnexpectedItem(f)
                                        }
                                    }
                                    is Status2.Ordering -> {
                                        val id = f.hashCode().toLong()
                                        when (f) {
                                            is Status2.Sort -> SortCarousel(id)
                                            is Status2.Time -> TimeCarousel(id)
                                            else -> throwUnexpectedItem(f)
                                        }
                                    }
                                    is Status2.Checkbox -> {
                                        val id = f.hashCode().toLong()
                                        when (f) {
                                            is Status2.Schedule -> ScheduleFilterItem(id)
                                            is Status2.Experience -> ExperienceFilterItem(id)
                                            is Status2.Employment -> EmploymentFilterItem(id)
                                            is Status2.Education -> SpecializationCarousel(id)
                                            is Status2.WorkFormat -> WorkScheduleCarousel(id)
                                            is Status2.WorkingHours -> WorkHoursCarousel(id)
                                            is Status2.Industry -> IndustryCarousel(id)
                                            else -> throwUnexpectedItem(f)
                                        }
                                    }
                                    is Status2.Toggle -> {
                                        val id = f.hashCode().toLong()
                                        when (f) {
                                            is Status2.WithSalary -> PensionerFilterItem(id)
                                            is Status2.ForStudents -> StudentFilterItem(id)
                                            is Status2.RemoteWork -> RemoteWorkFilterItem(id)
                                            is Status2.PartTime -> RelocationFilterItem(id)
                                            is Status2.NoResume -> PhoneFilterItem(id)
                                            is Status2.Accessible -> DisabilityFilterItem(id)
                                            is Status2.NoAgencies -> AgencyFilterItem(id)
                                            else -> throwUnexpectedItem(f)
                                        }
                                    }
                                    // Status2's kinds are Java classes, which Kotlin does not
                                    // count as sealed.
                                    else -> throwUnexpectedItem(f)
                                }
                                // Linking happens before the row is returned, so each row is
                                // attached to the scope before the adapter ever binds it.
                                filterItem.linkToScope(scope)
                                filterItem
                            }
                        )
                    }
                },
                false
            )
        }
    }

    /**
     * The text becomes invisible rather than gone, so it keeps its space and the button does not
     * resize while the spinner shows.
     */
    private fun isCountLoading(value: Boolean) {
        binding.tvApplyFilterText.isInvisible = value
        binding.pbApplyFilterLoading.isVisible = value
    }

    /**
     * The padding is the apply button's measured height plus its top and bottom margins plus the
     * extra gap. For example, a 48px button with margins of 16 and 8 and a 24px gap gives 96px.
     * Before the button is laid out its height is 0, so an early count can report a smaller value.
     * The value always goes to the view model, but it reaches the list only when
     * useDefaultBottomPadding is set.
     */
    private fun onTotalCountUpdated(totalCount: Int) {
        val title = getFilterTitle(totalCount)
        binding.tvApplyFilterText.text = title

        with(binding) {
            val bottomPadding: Int = binding.flApplyFilter.height +
                    ((binding.flApplyFilter.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0) +
                    (binding.flApplyFilter.layoutParams.let { it as? ViewGroup.MarginLayoutParams }?.topMargin ?: 0) +
                    filterListBottomPaddingFromButton

            viewModel.onListBottomPaddingChanged(bottomPadding)
            if (useDefaultBottomPadding) {
                rvFilter.setPadding(
                    rvFilter.paddingLeft,
                    rvFilter.paddingTop,
                    rvFilter.paddingRight,
                    bottomPadding
                )
            }
        }
    }

    /**
     * Returning Nothing lets this call stand in any when branch, whatever row type the other
     * branches produce.
     */
    private fun throwUnexpectedItem(filter: Status2): Nothing {
        error("Could not find item for $filter")
    }

    /**
     * Заголовок секции группы фильтров; null — секция без заголовка.
     */
    @StringRes
    private fun getTitle(filterGroup: FilterGroup): Int? {
        // Experience and ExperienceDetails share one title. Because this when is used as a value
        // with no else, adding a FilterGroup subtype fails to compile here until it is handled.
        return when (filterGroup) {
            is FilterGroup.Sort -> R.string.title_sort
            is FilterGroup.Period -> R.string.title_period
            is FilterGroup.Keyword -> R.string.title_keyword
            is FilterGroup.Schedule -> R.string.title_schedule
            is FilterGroup.Experience, is FilterGroup.ExperienceDetails -> R.string.title_experience
            is FilterGroup.Salary -> R.string.title_salary
            is FilterGroup.Location -> R.string.title_location
            is FilterGroup.Specialization -> R.string.title_specialization
            is FilterGroup.Common -> null
            is FilterGroup.Employment -> R.string.title_employment
        }
    }

    /**
     * Only Schedule and Location headers get a click action; every other header button gets null.
     * Like getTitle, this when has no else, so a new group type must be added here too.
     */
    private fun getAction(filterGroup: FilterGroup): (() -> Unit)? {
        return when (filterGroup) {
            is FilterGroup.Sort,
            is FilterGroup.Period,
            is FilterGroup.Keyword,
            is FilterGroup.Experience,
            is FilterGroup.Salary,
            is FilterGroup.Specialization,
            is FilterGroup.Common,
            is FilterGroup.Employment,
            is FilterGroup.ExperienceDetails -> null
            is FilterGroup.Schedule -> {
                { viewModel.onScheduleActionClick() }
            }
            is FilterGroup.Location -> {
                { viewModel.onLocationActionClick() }
            }
        }
    }
}
