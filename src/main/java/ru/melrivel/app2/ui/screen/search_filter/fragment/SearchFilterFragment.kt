/*
 * Drives a vacancy search filter form: it renders the view model's current filter into rows, text
 * fields, a distance selector and switches, and sends user edits back to the view model. Each
 * filterData emission re-renders the whole form through onFilterUpdated. Typed text reaches the
 * view model only through syncFields, which runs before every move to a sub-screen, when the
 * vacancy field loses focus, on pause and on search. The switches are rendered with their
 * listeners detached and then re-attached, so only user toggles call their handlers. Search syncs
 * the fields, notifies the view model with filterType and then finishes the host activity.
 */
package ru.melrivel.app2.ui.screen.search_filter.fragment

import android.os.Bundle
import android.text.Editable
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer

import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import ru.melrivel.app2.rxpermissions.PermissionRequester
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import ru.melrivel.app2.R
import ru.melrivel.app2.components.extension.autoHideError
import ru.melrivel.app2.components.ui.extensions.hideKeyboard
import ru.melrivel.app2.components.extension.isSwitchExcluded
import ru.melrivel.app2.components.extension.onFocused
import ru.melrivel.app2.components.location.request.RxLocationRequest
import ru.melrivel.app2.components.models.DataSalaryDictionary
import ru.melrivel.app2.components.models.DataSearchLocation
import ru.melrivel.app2.components.models.filter.DataFilter
import ru.melrivel.app2.components.models.filter.companysize.DataFilterCompanySize
import ru.melrivel.app2.components.models.filter.experience.DataFilterWorkExperience
import ru.melrivel.app2.components.models.filter.period.DataFilterPeriod
import ru.melrivel.app2.components.models.filter.sortby.DataFilterSortBy
import ru.melrivel.app2.components.models.filter.specializations.DataFilterSpecialization
import ru.melrivel.app2.components.models.filter.typecompany.DataFilterTypeCompany
import ru.melrivel.app2.components.models.filter.workschedule.DataFilterWorkSchedule
import ru.melrivel.app2.components.ui.DistanceSelector
import ru.melrivel.app2.components.ui.autocomplete.views.InstantAutoCompleteTextView
import ru.melrivel.app2.components.ui.autocomplete.views.NoFilterInstantAutoCompleteTextView
import ru.melrivel.app2.components.ui.dialogs.QuickDialogs
import ru.melrivel.app2.components.ui.edittext.SimpleTextWatcher
import ru.melrivel.app2.domain.enums.NavType
import ru.melrivel.app2.shared.core.ui.fragment.ScreenOpenDetectorFragment

class SearchFilterFragment : ScreenOpenDetectorFragment<SearchFilterFragmentViewModel>() {
    /**
     * Passed as the source tag with every analytics event and radius change logged from this
     * screen.
     */
    private val TAG = SearchFilterFragment::class.java.simpleName

    /**
     * Shows the single-choice salary picker built in onSalaryDictionaryLoaded.
     */
    val quickDialogs: QuickDialogs by inject()

    /**
     * A single PermissionRequester, built with this fragment as its parameter, goes to the view
     * model twice: once wrapped in the RxLocationRequest together with the activity, and once
     * directly.
     */
    override val viewModel: SearchFilterFragmentViewModel by viewModel<SearchFilterFragmentViewModelImpl> {
        val requester = get<PermissionRequester> { parametersOf(this) }
        parametersOf(get<RxLocationRequest> { parametersOf(requireActivity(), requester) }, requireActivity(), requester)
    }

    override val layoutId: Int = R.layout.fragment_search_filter

    /**
     * Comes from the "filterType" argument. It is 0 when there are no arguments or the key is
     * missing, and it is passed to navEvent when the user searches.
     */
    @NavType
    private val filterType: Int by lazy { arguments?.getInt("filterType", 0) ?: 0 }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call onCreateOptionsMenu is not invoked, and the clear item handled in
        // onOptionsItemSelected never appears.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initButtons()

        requireView().findViewById<TextInputLayout>(R.id.til_location_name).autoHideError()

        // Every emission overwrites the text fields with the filter's values, so typed text has to
        // go through syncFields first or it is replaced.
        viewModel.filterData.observe(viewLifecycleOwner, Observer { onFilterUpdated(it) })

       // onValueChanged sends every distance the selector passes through to the view model.
       // onValueChangeComplete only logs the final radius for analytics.
       requireView().findViewById<DistanceSelector>(R.id.distance_selector).apply {
           values = DataSearchLocation.availableDistances
           onValueChanged = { newDistance: Int ->
               viewModel.onSearchDistanceChanged(
                   newDistance
               )
           }
           onValueChangeComplete = {
               viewModel.sendAnalyticsChangeRadius(TAG, it)
           }
       }

       // The location field works as a trigger rather than an input: on focus it logs, hides the
       // keyboard and opens the location search screen.
       requireView().findViewById<InstantAutoCompleteTextView>(R.id.field_location_name).onFocused {
            sendAnalyticLocationClick()
            activity?.hideKeyboard()
            navController?.navigate(R.id.action_searchFilterFragment_to_searchLocationFragment)
        }

        viewModel.salaryLimits.observe(viewLifecycleOwner, Observer { onSalaryDictionaryLoaded(it) })

        // The visibility set here is read back by syncFields, which clears the metro stations
        // while the row is GONE.
        viewModel.isMetroVisible.observe(viewLifecycleOwner, Observer { visible ->
            if (visible) {
                requireView().findViewById<TextInputLayout>(R.id.til_metro_name).visibility = View.VISIBLE
            } else {
                requireView().findViewById<TextInputLayout>(R.id.til_metro_name).visibility = View.GONE
            }

        })

        // Fires after the end-icon handler in initButtons calls detectUserLocation, and opens the
        // location screen the same way a tap on the field does.
        viewModel.onLocationDetected.observe(viewLifecycleOwner, Observer {
            navController?.navigate(R.id.action_searchFilterFragment_to_searchLocationFragment)
        })

        // Focusing the vacancy field opens the profession suggestion screen instead of letting the
        // user type in place.
        requireView().findViewById<NoFilterInstantAutoCompleteTextView>(R.id.field_vacancy_name).onFocused {
            sendAnalyticQueryClick()
            SearchFilterFragmentDirections
                .actionSearchFilterFragmentToSuggestProfessionFragment2().apply {
                    navController?.navigate(this)
                }
        }

        // When the vacancy field loses focus, its current text is pushed into the filter.
        requireView().findViewById<NoFilterInstantAutoCompleteTextView>(R.id.field_vacancy_name).setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                syncFields()
            }
        }

        // Runs on every text change, including the programmatic setText in updateTextFields, so
        // checkLocation also sees values that come from the filter.
        requireView().findViewById<InstantAutoCompleteTextView>(R.id.field_location_name).addTextChangedListener(object: SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                viewModel.checkLocation(s.toString())
            }
        })

        // Fields are synced before onFindJobClick so the search uses the latest typed values. The
        // activity is finished only after navEvent has received filterType.
        requireView().findViewById<MaterialButton>(R.id.button_search_vacancy).setOnClickListener {
            abTestAnalyticsManager.logEvent(TAG, "VACANCY-SEARCH-FORM_CLICK_SUBMIT")
            syncFields()
            viewModel.onFindJobClick()
            viewModel.navEvent(filterType)
            activity?.finish()
        }
    }

    /**
     * Runs on each salaryLimits emission and replaces the salary field's focus handler. The field
     * acts as a picker: the dialog is pre-checked with the current value, and the chosen entry's
     * number is written back into the field.
     */
    private fun onSalaryDictionaryLoaded(salaryDictionary: List<DataSalaryDictionary>) {
        requireView().findViewById<TextInputEditText>(R.id.field_salary_from).onFocused {
            // Moving focus to the container and hiding the keyboard stops typing in the salary
            // field, so its value comes only from the dialog.
            requireView().findViewById<ConstraintLayout>(R.id.main_fields_filter).requestFocus()
            activity?.hideKeyboard()

            // -1 means no entry is pre-checked. existingSalary is also -1 when the field is empty.
            var checkedSalaryPos = -1
            val existingSalary =
                if (requireView().findViewById<TextInputEditText>(R.id.field_salary_from).text.toString().isNotEmpty()) {
                    requireView().findViewById<TextInputEditText>(R.id.field_salary_from).text.toString()
                        .toInt()
                } else -1

            // The last entry whose limitDigit equals the field value wins. For example, with
            // entries (-1, "any") and (30000, "30 000"), the text "30000" checks index 1, and an
            // empty field matches the -1 entry at index 0.
            salaryDictionary.forEachIndexed { index, item ->
                if (item.limitDigit == existingSalary)
                    checkedSalaryPos = index
            }

            // Nothing is shown when the fragment has no context. The dialog lists limitString
            // values and hands the chosen string back.
            context?.let { ctx ->
                quickDialogs.displaySingleSelectDialog(
                    ctx,
                    salaryDictionary.map { it.limitString },
                    checkedSalaryPos, { it }) { selected ->
                    run {
                        // The selection is matched back to an entry by its limitString. An entry
                        // whose limitDigit is -1 clears the field, and any other entry writes its
                        // number.
                        for (item in salaryDictionary) {
                            if (item.limitString == selected) {
                                if (item.limitDigit != -1)
                                    requireView().findViewById<TextInputEditText>(R.id.field_salary_from)
                                        ?.setText(item.limitDigit.toString())
                                else
                                    requireView().findViewById<TextInputEditText>(R.id.field_salary_from)
                                        ?.setText("")
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Each helper renders one part of the filter from scratch. updateMaxDistance changes the
     * selector only when the location carries a maxDistance, so otherwise the selector keeps its
     * previous value.
     */
    private fun onFilterUpdated(filter: DataFilter) {
        updateWorkingSchedule(filter.dataFilterWorkSchedule)
        updateWorkingExperience(filter.dataFilterWorkExperience)
        updateSpecializations(filter.dataFilterSpecializations)
        updateTypeCompany(filter.dataFilterTypeCompany)
        updateCompanySize(filter.dataFilterCompanySizes)
        updateFilterPeriod(filter.dataFilterPeriod)
        updateFilterSortBy(filter.dataFilterSortBy)

        updateTextFields(filter)

        updateMetroList(filter)

        updateSwitches(filter)

        updateMaxDistance(filter)
    }

    /**
     * Used by all four list rows: an empty list shows the grey "any" text, and a non-empty one
     * shows the capitalised names in blue, joined by commas. For example, ["remote", "flexible"]
     * becomes "Remote, Flexible".
     */
    private fun updateWorkingSchedule(schedule: List<DataFilterWorkSchedule>) {
        if (schedule.isEmpty()) {
            requireView().findViewById<TextView>(R.id.schedule_selector_value).setTextColor(
                resources.getColor(R.color.cool_grey)
            )
            requireView().findViewById<TextView>(R.id.schedule_selector_value).setText(R.string.any)
        } else {
            requireView().findViewById<TextView>(R.id.schedule_selector_value).setTextColor(
                resources.getColor(R.color.mid_blue)
            )
            requireView().findViewById<TextView>(R.id.schedule_selector_value).setText(schedule.joinToString(", ") {
                it.name.capitalize()
            })
        }
    }

    /**
     * Same pattern as the schedule row, but the empty state uses the any_1 string.
     */
    private fun updateSpecializations(specializations: List<DataFilterSpecialization>) {
        if (specializations.isEmpty()) {
            requireView().findViewById<TextView>(R.id.specialization_value).setTextColor(
                resources.getColor(R.color.cool_grey)
            )
            requireView().findViewById<TextView>(R.id.specialization_value).setText(R.string.any_1)
        } else {
            requireView().findViewById<TextView>(R.id.specialization_value).setTextColor(
                resources.getColor(R.color.mid_blue)
            )
            requireView().findViewById<TextView>(R.id.specialization_value).setText(specializations.joinToString(", ") {
                it.name.capitalize()
            })
        }
    }

    /**
     * Same grey "any" or blue comma-list pattern as the schedule row.
     */
    private fun updateTypeCompany(typesCompany: List<DataFilterTypeCompany>) {
        if (typesCompany.isEmpty()) {
            requireView().findViewById<TextView>(R.id.type_company_value).setTextColor(
                resources.getColor(R.color.cool_grey)
            )
            requireView().findViewById<TextView>(R.id.type_company_value).setText(R.string.any)
        } else {
            requireView().findViewById<TextView>(R.id.type_company_value).setTextColor(
                resources.getColor(R.color.mid_blue)
            )
            requireView().findViewById<TextView>(R.id.type_company_value).setText(typesCompany.joinToString(", ") {
                it.name.capitalize()
            })
        }
    }

    /**
     * Same grey "any" or blue comma-list pattern as the schedule row.
     */
    private fun updateCompanySize(companySizes: List<DataFilterCompanySize>) {
        if (companySizes.isEmpty()) {
            requireView().findViewById<TextView>(R.id.size_company_value).setTextColor(
                resources.getColor(R.color.cool_grey)
            )
            requireView().findViewById<TextView>(R.id.size_company_value).setText(R.string.any)
        } else {
            requireView().findViewById<TextView>(R.id.size_company_value).setTextColor(
                resources.getColor(R.color.mid_blue)
            )
            requireView().findViewById<TextView>(R.id.size_company_value).setText(companySizes.joinToString(", ") {
                it.name.capitalize()
            })
        }
    }

    /**
     * A single optional value: null shows the grey "any" text, and any other value shows its name
     * in blue without capitalising it.
     */
    private fun updateWorkingExperience(experience: DataFilterWorkExperience?) {
        if (experience == null) {
            requireView().findViewById<TextView>(R.id.experience_value).setTextColor(
                resources.getColor(R.color.cool_grey)
            )
            requireView().findViewById<TextView>(R.id.experience_value).setText(R.string.any)
        } else {
            requireView().findViewById<TextView>(R.id.experience_value).setTextColor(
                resources.getColor(R.color.mid_blue)
            )
            requireView().findViewById<TextView>(R.id.experience_value).text = experience.name
        }
    }

    /**
     * The row is grey only when the period equals the default. A null period is shown in blue, and
     * the null title leaves the row's text empty.
     */
    private fun updateFilterPeriod(period: DataFilterPeriod?) {
        if (period != null && period == DataFilter.DATA_FILTER_PERIOD_DEFAULT) {
            requireView().findViewById<TextView>(R.id.period_value).setTextColor(
                resources.getColor(R.color.cool_grey)
            )
        } else {
            requireView().findViewById<TextView>(R.id.period_value).setTextColor(
                resources.getColor(R.color.mid_blue)
            )
        }

        requireView().findViewById<TextView>(R.id.period_value).text = period?.title
    }

    /**
     * Follows the same rule as the period row: grey only for the default, and a null value gives
     * blue with empty text.
     */
    private fun updateFilterSortBy(filterSortBy: DataFilterSortBy?) {
        if (filterSortBy != null && filterSortBy == DataFilter.DATA_FILTER_SORT_BY_DEFAULT) {
            requireView().findViewById<TextView>(R.id.sort_by_value).setTextColor(
                resources.getColor(R.color.cool_grey)
            )
        } else {
            requireView().findViewById<TextView>(R.id.sort_by_value).setTextColor(
                resources.getColor(R.color.mid_blue)
            )
        }

        requireView().findViewById<TextView>(R.id.sort_by_value).text = filterSortBy?.title
    }

    /**
     * A salary of zero, a negative salary or a null salary clears the field, so 0 is never
     * displayed. A null location also empties the location field.
     */
    private fun updateTextFields(dataFilter: DataFilter) {
        requireView().findViewById<NoFilterInstantAutoCompleteTextView>(R.id.field_vacancy_name).setText(dataFilter.vacancyName)
        requireView().findViewById<InstantAutoCompleteTextView>(R.id.field_location_name).setText(dataFilter.location?.name)
        requireView().findViewById<TextInputEditText>(R.id.field_salary_from).setText(dataFilter.salary?.takeIf { it > 0 }?.toString())
    }

    private fun updateMaxDistance(dataFilter: DataFilter) {
        dataFilter.location?.maxDistance?.let {
            requireView().findViewById<DistanceSelector>(R.id.distance_selector).selectedValue = it
        }
    }

    /**
     * Pushes the three text fields into the view model, then calls applyFilter. Empty or
     * non-numeric salary text becomes null through toIntOrNull, and an absent location text is
     * sent as an empty string. A hidden metro row clears the stations, so stations chosen for a
     * location without metro are not kept.
     */
    private fun syncFields() {
        viewModel.onVacancyNameChanged(requireView().findViewById<NoFilterInstantAutoCompleteTextView>(R.id.field_vacancy_name).text?.toString())
        viewModel.onCheckCityField(requireView().findViewById<InstantAutoCompleteTextView>(R.id.field_location_name).text?.toString() ?: "")
        viewModel.onSalaryChanged(requireView().findViewById<TextInputEditText>(R.id.field_salary_from).text?.toString()?.toIntOrNull())
        if (requireView().findViewById<TextInputLayout>(R.id.til_metro_name).visibility == View.GONE) {
            viewModel.onMetroChanged(emptyList())
        }
        viewModel.applyFilter()
    }

    override fun onPause() {
        super.onPause()
        // Syncing on pause keeps text typed just before the screen is left, including when it is
        // left through navigation or the search button.
        syncFields()
    }

    /**
     * Each criterion row follows the same order: some log analytics, then all sync the fields,
     * then open that criterion's screen. Syncing first means the sub-screen starts from a filter
     * that already holds the typed text.
     */
    private fun initButtons() {
        requireView().findViewById<ConstraintLayout>(R.id.schedule_selector_parent).setOnClickListener {
            abTestAnalyticsManager.logEvent(TAG, "VACANCY-SEARCH-FORM_CLICK_SCHEDULE")
            syncFields()
            navController?.navigate(
                SearchFilterFragmentDirections.actionSearchFilterFragmentToWorkScheduleFragment()
            )
        }

        requireView().findViewById<ConstraintLayout>(R.id.experience_parent).setOnClickListener {
            abTestAnalyticsManager.logEvent(TAG, "VACANCY-SEARCH-FORM_CLICK_EXPERIENCE")
            syncFields()
            navController?.navigate(
                SearchFilterFragmentDirections.actionSearchFilterFragmentToWorkExperienceFragment())
        }

        requireView().findViewById<ConstraintLayout>(R.id.specialization_parent).setOnClickListener {
            abTestAnalyticsManager.logEvent(TAG, "VACANCY-SEARCH-FORM_CLICK_INDUSTRY")
            syncFields()
            navController?.navigate(
                SearchFilterFragmentDirections.actionSearchFilterFragmentToSpecializationFragment())
        }

        requireView().findViewById<ConstraintLayout>(R.id.type_company_parent).setOnClickListener {
            syncFields()
            navController?.navigate(
                SearchFilterFragmentDirections.actionSearchFilterFragmentToCompanyTypeFragment()
            )
        }

        requireView().findViewById<ConstraintLayout>(R.id.size_company_parent).setOnClickListener {
            syncFields()
            navController?.navigate(
                SearchFilterFragmentDirections.actionSearchFilterFragmentToCompanySizeFragment())
        }

        requireView().findViewById<ConstraintLayout>(R.id.period_parent).setOnClickListener {
            syncFields()
            navController?.navigate(
                SearchFilterFragmentDirections.actionSearchFilterFragmentToFilterPeriodFragment()
            )
        }

        requireView().findViewById<ConstraintLayout>(R.id.sort_by_parent).setOnClickListener {
            syncFields()
            navController?.navigate(
                SearchFilterFragmentDirections.actionSearchFilterFragmentToFilterSortByFragment()
            )
        }

        // Focus opens the metro station screen. Clearing focus afterwards lets the next tap gain
        // focus again, so the listener fires again.
        requireView().findViewById<TextInputEditText>(R.id.field_metro_name).setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                syncFields()
                navController?.navigate(
                    SearchFilterFragmentDirections.actionSearchFilterFragmentToMetroStationFragment())
                requireView().findViewById<TextInputEditText>(R.id.field_metro_name).clearFocus()
            }
        }

        // The location result arrives later through onLocationDetected, which opens the location
        // screen.
        requireView().findViewById<TextInputLayout>(R.id.til_location_name).setEndIconOnClickListener {
            viewModel.detectUserLocation()
        }
    }

    /**
     * Labels and the relocation state depend on isWithoutShiftRelocation. In that mode the
     * relocation switch reads as "show relocation" and is checked unless isHideRelocation is true;
     * for example, null gives checked. Outside that mode the switch is checked only when
     * isHideRelocation is true, and show_switch is GONE.
     */
    private fun updateSwitches(filter: DataFilter) {
        // Listeners are detached before isChecked is set below and re-attached at the end.
        removeListenerFromSwitches()
        val onlyJobsWithoutShiftAndWithoutRelocationCriteria = viewModel.isWithoutShiftRelocation
        val hideWithoutPhone: Int
        val hideRelocation: Int
        val hideHrAgency: Int
        val hideRelocationDefValue: Boolean
        val showSwitchVisible: Boolean

        if (onlyJobsWithoutShiftAndWithoutRelocationCriteria) {
            hideWithoutPhone = R.string.filter_hide_without_phones
            hideRelocation = R.string.filter_show_relocation
            hideHrAgency = R.string.filter_hide_agencies
            hideRelocationDefValue = filter.isHideRelocation != true
            showSwitchVisible = true
        } else {
            hideWithoutPhone = R.string.filter_no_phones
            hideRelocation = R.string.filter_relocation
            hideHrAgency = R.string.filter_agencies
            hideRelocationDefValue = filter.isHideRelocation == true
            showSwitchVisible = false
        }

        // The nullable Booleans are compared with == true, so null leaves these switches
        // unchecked.
        requireView().findViewById<SwitchCompat>(R.id.hide_recruitment_agencies_switch).apply {
            text = getString(hideHrAgency)
            isChecked = filter.isHideHrAgency == true
        }

        requireView().findViewById<SwitchCompat>(R.id.hide_no_phone_switch).apply {
            text = getString(hideWithoutPhone)
            isChecked = filter.isHideNoPhoneSpecified == true
        }

        requireView().findViewById<SwitchCompat>(R.id.hide_relocation).apply {
            text = getString(hideRelocation)
            isChecked = hideRelocationDefValue
        }

        // Checked when the filter is not excluded by the isSwitchExcluded extension.
        requireView().findViewById<SwitchCompat>(R.id.show_switch).apply {
            visibility =  if(showSwitchVisible) View.VISIBLE else View.GONE
            isChecked = !filter.isSwitchExcluded()
        }

        addListenerToSwitches()
    }

    /**
     * Station names are capitalised and joined by commas, and a null name adds an empty entry. An
     * empty station list clears the field.
     */
    private fun updateMetroList(filter: DataFilter) {
        requireView().findViewById<TextInputEditText>(R.id.field_metro_name).setText(filter.dataFilterMetroStationList.joinToString(", ") {
            it.name?.capitalize() ?: ""
        })
    }

    /**
     * Re-attaches the same stored listener instances that removeListenerFromSwitches detached.
     */
    private fun addListenerToSwitches() {
        requireView().findViewById<SwitchCompat>(R.id.hide_recruitment_agencies_switch)
            .setOnCheckedChangeListener(onHideHrAgencySwitchChecked)

        requireView().findViewById<SwitchCompat>(R.id.hide_no_phone_switch)
            .setOnCheckedChangeListener(onHideNoPhoneSpecifiedSwitchChecked)

        requireView().findViewById<SwitchCompat>(R.id.hide_relocation)
            .setOnCheckedChangeListener(onHideRelocationSwitchChecked)

        requireView().findViewById<SwitchCompat>(R.id.show_switch)
            .setOnCheckedChangeListener(onShowSwitchSwitchChecked)
    }

    /**
     * Logs the new state as "on" or "off", then applies the filter right away, unlike the text
     * fields, which wait for syncFields.
     */
    private val onShowSwitchSwitchChecked: CompoundButton.OnCheckedChangeListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        sendAnalyticSwitchEventChanged("VACANCY-SEARCH-FORM_CLICK_NO-RELOCATION", isChecked)
        viewModel.onShowSwitchChanged(isChecked)
        viewModel.applyFilter()
    }

    /**
     * All four switches are detached here, so setting isChecked in updateSwitches does not call
     * their handlers on a filter update.
     */
    private fun removeListenerFromSwitches() {
        requireView().findViewById<SwitchCompat>(R.id.hide_recruitment_agencies_switch)
            .setOnCheckedChangeListener(null)
        requireView().findViewById<SwitchCompat>(R.id.hide_no_phone_switch).setOnCheckedChangeListener(null)
        requireView().findViewById<SwitchCompat>(R.id.hide_relocation).setOnCheckedChangeListener(null)
        requireView().findViewById<SwitchCompat>(R.id.show_switch).setOnCheckedChangeListener(null)
    }

    /**
     * Analytics are logged only when the switch is turned on. The view model is updated and the
     * filter applied on every toggle.
     */
    private val onHideHrAgencySwitchChecked = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        if (isChecked) {
            abTestAnalyticsManager.logEvent(TAG, "VACANCY-SEARCH-FORM_CLICK_NO-AGENCIES")
        }
        viewModel.onHideHrAgencyChanged(isChecked)
        viewModel.applyFilter()
    }

    /**
     * Same flow as the agency switch: log only when the switch is turned on, then update and
     * apply.
     */
    private val onHideNoPhoneSpecifiedSwitchChecked = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        if (isChecked) {
            abTestAnalyticsManager.logEvent(TAG, "VACANCY-SEARCH-FORM_CLICK_NO-PHONES")
        }
        viewModel.onHideNoPhoneSpecifiedChanged(isChecked)
        viewModel.applyFilter()
    }

    private val onHideRelocationSwitchChecked = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        // In this mode the switch means "show relocation", so its state is inverted
        val hideRelocation = if (viewModel.isWithoutShiftRelocation) !isChecked else isChecked
        // For example, in the inverted mode, unchecking "show relocation" gives hideRelocation =
        // true, which is logged and stored as hiding relocation.
        if (hideRelocation) {
            abTestAnalyticsManager.logEvent(TAG, "VACANCY-SEARCH-FORM_CLICK_NO-RELOCATION")
        }
        viewModel.onHideRelocationChanged(hideRelocation)
        viewModel.applyFilter()
    }

    /**
     * Adds the search_filter menu, which holds the clear item handled below.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.search_filter, menu)
    }

    /**
     * Clearing resets and applies the filter, and the reset filter then comes back through
     * filterData to re-render the form. The metro row is hidden directly here. The super call
     * still runs for every item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.clear) {
            abTestAnalyticsManager.logEvent(TAG, "VACANCY-SEARCH-FORM_CLICK_CLEAR")
            viewModel.resetFilter()
            viewModel.applyFilter()

            requireView().findViewById<TextInputLayout>(R.id.til_metro_name).visibility = View.GONE
        }
        return super.onOptionsItemSelected(item)
    }

    private fun sendAnalyticQueryClick() {
        abTestAnalyticsManager.logEvent(TAG, "VACANCY-SEARCH-FORM_CLICK_QUERY")
    }

    private fun sendAnalyticLocationClick() {
        abTestAnalyticsManager.logEvent(TAG, "VACANCY-SEARCH-FORM_CLICK_LOCATION")
    }

    /**
     * Sends the event with a single "message_text" parameter of "on" or "off", taken from
     * isChecked.
     */
    private fun sendAnalyticSwitchEventChanged(event: String, isChecked: Boolean) {
        abTestAnalyticsManager.logEvent(
            TAG,
            event,
            mapOf(
            "message_text" to if (isChecked) {
                "on"
            } else {
                "off"
            })
        )
    }
}
