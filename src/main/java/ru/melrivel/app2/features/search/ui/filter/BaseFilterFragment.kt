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
import actions.ActionGlobalFilterToSuggestSearch as SearchKeywordAction
import extensions.linkToScope
import androidx.navigation.fragment.findNavController as requireNavController
import ru.melrivel.app2.components.ui.viewbinding.viewBindingFragment
import ru.melrivel.app2.features.search.ui.items.filter.DisabilityFilterItem as AccessibleFilterItem
import search.filter.items.AddressFilterItem
import search.filter.items.CityFilterItem2 as CityFilterItem
import ru.melrivel.app2.features.search.ui.items.filter.SpecializationCarousel as EducationFilterItem
import search.filter.items.EmploymentFilterItem
import search.filter.items.ExperienceFilterItem
import ru.melrivel.app2.features.search.ui.items.filter.StudentFilterItem as ForStudentsFilterItem
import ru.melrivel.app2.features.search.ui.items.filter.IndustryCarousel as IndustryFilterItem
import search.filter.items.KeywordFilterItem
import ru.melrivel.app2.features.search.ui.items.filter.PhoneFilterItem as NoResumeFilterItem
import ru.melrivel.app2.features.search.ui.items.filter.RelocationFilterItem as PartTimeFilterItem
import filteritems.RemoteWorkFilterItem
import search.filter.items.ScheduleFilterItem
import search.filter.items.SelectedValuesFilterItem as SpecializationFilterItem
import ru.melrivel.app2.features.search.ui.items.filter.PensionerFilterItem as WithSalaryFilterItem
import ru.melrivel.app2.features.search.ui.items.filter.WorkScheduleCarousel as WorkFormatFilterItem
import ru.melrivel.app2.features.search.ui.items.filter.WorkHoursCarousel as WorkingHoursFilterItem
import ru.melrivel.app2.features.search.ui.items.filter.AgencyFilterItem as NoAgenciesFilterItem
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.Section
import androidx.navigation.ActionOnlyNavDirections
import ru.melrivel.app2.components.navigation.extension.safeNavigate as navigateSafely
import org.koin.androidx.scope.fragmentScope
import org.koin.core.scope.Scope
import ru.melrivel.app2.features.search.utils.lifecycle.FragmentLifecycleDefinition
import ru.melrivel.app2.features.search.utils.lifecycle.LifecycleDefinition
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.searchfilter.filter.city.FilterCity
import app.search.RecyclerScrollOffsetListener
import ru.melrivel.app2.databinding.FragmentFilterBinding
import ru.melrivel.app2.features.search.ui.items.filter.SalaryFromFilterItem
import ru.melrivel.app2.features.search.ui.items.filter.SortCarousel as SortFilterItem
import ru.melrivel.app2.features.search.ui.items.filter.TimeCarousel as TimeFilterItem
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragment
import org.koin.android.scope.AndroidScopeComponent
import app.filter3.FilterGroup
import app.filter3.Status2 as SearchFilter
import app.banner.items.ButtonItem
import app.banner.items.PlaceholderItem
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import viewmodels.FilterViewModel

abstract class BaseFilterFragment :
    BaseVMFragment<FilterViewModel, FragmentFilterBinding>(),
    AndroidScopeComponent {

    private val filterListBottomPaddingFromButton by lazy {
        resources.getDimensionPixelSize(
            R.dimen.filter_scroll_bottom_padding_from_apply_button
        )
    }

    private var useDefaultBottomPadding: Boolean = false

    private var salaryFromFilterItem: SalaryFromFilterItem? = null

    private var adapter = GroupAdapter<GroupieViewHolder>()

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

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the reset item is handled. Other items return false so the menu system can deal
        // with them.
        if (item.itemId == R.id.reset) {
            viewModel.onResetClick()
            return true
        }

        return false
    }

    override fun onDestroyView() {
        // Detaching the adapter and scroll listeners lets the adapter, which outlives the view in
        // a field, drop its references to the destroyed RecyclerView.
        binding.rvFilter.adapter = null
        binding.rvFilter.clearOnScrollListeners()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The rows' view models (BaseVMItem, linked to this scope) follow this screen's lifecycle
        scope.declare<LifecycleDefinition>(FragmentLifecycleDefinition(this))

        // A new adapter per view makes groups.size zero again, so onFilterListUpdated rebuilds the
        // sections for this view.
        adapter = GroupAdapter()

        setHasOptionsMenu(true)

        binding.toolbar.apply {
            setTitle(R.string.filter)
            setNavigationIcon(R.drawable.ic_back_to_small)
            setNavigationOnClickListener { findNavController().navigateUp() }
        }

        binding.flApplyFilter.setOnClickListener {
            // Applying the filters is the same as going back; the filter state lives in the view
            // model.
            requireActivity().onBackPressed()
        }

        val layoutManager = LinearLayoutManager(requireContext())
        binding.rvFilter.apply {
            this.layoutManager = layoutManager
            // A padding saved in the view model is applied at once, so a restored list keeps its
            // spacing before the apply button is measured. Without one, the padding is set later
            // in onTotalCountUpdated.
            viewModel.listBottomPadding?.let { bottomPadding ->
                useDefaultBottomPadding = false
                setPadding(paddingLeft, paddingTop, paddingRight, bottomPadding)
            } ?: run {
                useDefaultBottomPadding = true
            }
            // The saved position is applied before the adapter is attached, and the layout manager
            // uses it on the first layout.
            viewModel.scrollPosition?.let { positionOffset ->
                layoutManager.scrollToPositionWithOffset(positionOffset.position, positionOffset.offset)
            }
            adapter = this@BaseFilterFragment.adapter

            // Every scroll reports its position and offset to the view model, which supplies
            // scrollPosition when the view is created again.
            addOnScrollListener(RecyclerScrollOffsetListener(viewModel::onScrollPositionChanged))
        }

        initObservers()
    }

    open fun initObservers() {
        viewModel.filters.observe(viewLifecycleOwner, ::onFilterListUpdated)
        viewModel.countLoading.observe(viewLifecycleOwner, ::isCountLoading)
        viewModel.totalCount.observe(viewLifecycleOwner, ::onTotalCountUpdated)
        viewModel.openEulaEvent.observe(viewLifecycleOwner) {
            requireNavController().navigateSafely(
                ActionOnlyNavDirections(R.id.action_filters_to_eula)
            )
        }
        viewModel.openSubwayRadiusEvent.observe(viewLifecycleOwner) { selectedRadius ->
            requireNavController().navigateSafely(FilterToSubwayRadiusAction(selectedRadius))
        }
        viewModel.openFromFilterEvent.observe(viewLifecycleOwner) {
            requireNavController().navigateSafely(ActionOnlyNavDirections(R.id.action_filterFragment_to_fromFilterFragment))
        }
        viewModel.openRegionEvent.observe(viewLifecycleOwner) {
            requireNavController().navigateSafely(FilterToRegionAction(false))
        }
        viewModel.openSalaryFilterEvent.observe(viewLifecycleOwner) {
            requireNavController().navigateSafely(ActionOnlyNavDirections(R.id.action_filterFragment_to_fromSalaryFilterFragment))
        }
        viewModel.openKeywordSearchEvent.observe(viewLifecycleOwner) { keyword ->
            requireNavController().navigateSafely(SearchKeywordAction(keyword))
        }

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

    private fun onFilterListUpdated(filters: List<FilterGroup>) {
        // The adapter is filled only on the first emission; later filter lists are ignored here,
        // so items must update their own state through the scope they are linked to. A fresh
        // adapter from onViewCreated makes a recreated view rebuild the list once.
        if (adapter.groups.size == 0) { // first update
            adapter.update(
                filters.mapIndexed { index, filterGroup ->
                    val isLastIndex = index == filters.size - 1
                    Section().apply {
                        // Sections with no items are hidden, header included.
                        setHideWhenEmpty(true)
                        getTitle(filterGroup)?.let {
                            setHeader(
                                ButtonItem(
                                    textRes = it,
                                    onClick = getAction(filterGroup)
                                )
                            )
                        }
                        // Every section except the last gets a spacer footer.
                        if (isLastIndex.not()) {
                            setFooter(PlaceholderItem(0))
                        }
                        update(
                            filterGroup.filters.map { f ->
                                val filterItem = when (f) {
                                    is SearchFilter.Salary -> {
                                        // Item ids come from the filter's hashCode, so two equal
                                        // filters in one section would share an id.
                                        val id = f.hashCode().toLong()
                                        when (f) {
                                            is SearchFilter.SalaryFrom -> SalaryFromFilterItem(
                                                id,
                                                requireActivity()
                                            ).also { item -> salaryFromFilterItem = item }
                                            else -> throwUnexpectedItem(f)
                                        }
                                    }
                                    is SearchFilter.InputButton -> {
                                        val id = f.hashCode().toLong()
                                        when (f) {
                                            is SearchFilter.Specialization -> SpecializationFilterItem(id) {
                                                viewModel.onSpecializationClick()
                                            }
                                            is SearchFilter.City -> CityFilterItem(id) { city: FilterCity? ->
                                                viewModel.onCitySelected(city?.regionId)
                                            }
                                            is SearchFilter.Address -> AddressFilterItem(id) {
                                                viewModel.onAddressClick()
                                            }
                                            is SearchFilter.Keyword -> KeywordFilterItem(id) { keyword ->
                                                viewModel.onKeywordChanged(keyword)
                                            }
                                            else -> throwUnexpectedItem(f)
                                        }
                                    }
                                    is SearchFilter.Ordering -> {
                                        val id = f.hashCode().toLong()
                                        when (f) {
                                            is SearchFilter.Sort -> SortFilterItem(id)
                                            is SearchFilter.Time -> TimeFilterItem(id)
                                            else -> throwUnexpectedItem(f)
                                        }
                                    }
                                    is SearchFilter.Checkbox -> {
                                        val id = f.hashCode().toLong()
                                        when (f) {
                                            is SearchFilter.Schedule -> ScheduleFilterItem(id)
                                            is SearchFilter.Experience -> ExperienceFilterItem(id)
                                            is SearchFilter.Employment -> EmploymentFilterItem(id)
                                            is SearchFilter.Education -> EducationFilterItem(id)
                                            is SearchFilter.WorkFormat -> WorkFormatFilterItem(id)
                                            is SearchFilter.WorkingHours -> WorkingHoursFilterItem(id)
                                            is SearchFilter.Industry -> IndustryFilterItem(id)
                                            else -> throwUnexpectedItem(f)
                                        }
                                    }
                                    is SearchFilter.Toggle -> {
                                        val id = f.hashCode().toLong()
                                        when (f) {
                                            is SearchFilter.WithSalary -> WithSalaryFilterItem(id)
                                            is SearchFilter.ForStudents -> ForStudentsFilterItem(id)
                                            is SearchFilter.RemoteWork -> RemoteWorkFilterItem(id)
                                            is SearchFilter.PartTime -> PartTimeFilterItem(id)
                                            is SearchFilter.NoResume -> NoResumeFilterItem(id)
                                            is SearchFilter.Accessible -> AccessibleFilterItem(id)
                                            is SearchFilter.NoAgencies -> NoAgenciesFilterItem(id)
                                            else -> throwUnexpectedItem(f)
                                        }
                                    }
                                    // SearchFilter's kinds are Java classes, which Kotlin does not
                                    // count as sealed.
                                    else -> throwUnexpectedItem(f)
                                }
                                // Each item is bound to the fragment scope before it is shown, so
                                // it can resolve its dependencies and state from that scope.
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

    private fun isCountLoading(value: Boolean) {
        // The button text is made invisible rather than gone, so the button keeps its size while
        // the spinner shows.
        binding.tvApplyFilterText.isInvisible = value
        binding.pbApplyFilterLoading.isVisible = value
    }

    private fun onTotalCountUpdated(totalCount: Int) {
        val title = getFilterTitle(totalCount)
        binding.tvApplyFilterText.text = title

        with(binding) {
            // The list padding equals the apply button height plus its top and bottom margins plus
            // a fixed gap. For example, a 56 px button with 16 px margins and a 24 px gap gives
            // 112 px. Margins count as 0 when the layout params carry none.
            val bottomPadding: Int = binding.flApplyFilter.height +
                    ((binding.flApplyFilter.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0) +
                    (binding.flApplyFilter.layoutParams.let { it as? ViewGroup.MarginLayoutParams }?.topMargin ?: 0) +
                    filterListBottomPaddingFromButton

            // The padding is stored even when it is not applied, so the next view creation can use
            // it straight away.
            viewModel.onListBottomPaddingChanged(bottomPadding)
            // Padding is applied here only when none was restored, so a restored value is not
            // replaced.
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
     * Filter kinds with no matching item fail at once with the filter in the message, not as a
     * missing row.
     */
    private fun throwUnexpectedItem(filter: SearchFilter): Nothing {
        error("Could not find item for $filter")
    }

    /**
     * Заголовок секции группы фильтров; null — секция без заголовка.
     */
    @StringRes
    private fun getTitle(filterGroup: FilterGroup): Int? {
        // Experience and ExperienceDetails share one title. The when is exhaustive, so a new group
        // kind will not compile until it is added here.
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
     * Only Schedule and Location headers get a click action; the other groups show a header button
     * with no action.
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
