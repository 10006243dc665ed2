/*
 * Shows and edits the job-wishes part of a CV: position, specializations, experience, salary, work
 * schedule, wished regions, business-trip readiness and covering letter. onCreate reads the
 * navigation arguments and hands them to the view model before any view exists. onViewCreated then
 * subscribes to the view model's LiveData, and most emissions either fill a field or register the
 * picker that opens when that field gains focus. Position and specializations are chosen on
 * separate screens, experience and salary in single-choice dialogs, schedules in a multi-choice
 * dialog, and regions through an autocomplete list. The save button runs validateFields and then
 * save, which passes the field values to the view model, and a later savedData emission closes the
 * screen with navigateUp.
 */
package ru.melrivel.app2.ui.screen.cvjobwishes.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.melrivel.app2.R
import ru.melrivel.app2.components.extensions.capitalize
import ru.melrivel.app2.components.extensions.hideKeyboard
import ru.melrivel.app2.components.models.dictionary.DataDictionaryRegion
import ru.melrivel.app2.components.models.dictionary.DataSalaryDictionary
import ru.melrivel.app2.components.navigation.extension.safeNavigate
import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiScheduleDictionaryEntry
import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiSpecializationDictionaryEntry
import ru.melrivel.app2.components.network.models.cv.DataFullCv
import ru.melrivel.app2.components.ui.autocomplete.base.FilterableBaseRecyclerAdapter
import ru.melrivel.app2.components.ui.autocomplete.views.InstantAutoCompleteTextView
import ru.melrivel.app2.components.ui.dialogs.QuickDialogs
import ru.melrivel.app2.components.ui.edittext.SimpleTextWatcher
import ru.melrivel.app2.components.ui.extensions.hide
import ru.melrivel.app2.components.ui.extensions.hideKeyboard
import ru.melrivel.app2.components.ui.extensions.onFocused
import ru.melrivel.app2.components.ui.extensions.show
import ru.melrivel.app2.components.utils.Utils
import ru.melrivel.app2.databinding.FragmentCvEditJobWishesBinding
import ru.melrivel.app2.shared.adapter.BaseRecyclerAdapter
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragment
import ru.melrivel.app2.shared.core.viewbinding.viewBind
import ru.melrivel.app2.ui.screen.cvjobwishes.item.ItemWishCvCity
import ru.melrivel.app2.ui.screen.search.item.ItemRegionAutocomplete

/**
 * The fragment holds no form state of its own apart from the region adapter, the cached experience
 * dictionary and the three navigation arguments. Every other value lives in the view model, or in
 * the views until save reads them back.
 */
class CvEditJobWishesFragment : BaseVMFragment<CvEditJobWishesFragmentViewModel, FragmentCvEditJobWishesBinding>() {

    companion object {

        /**
         * Passed to FilterableBaseRecyclerAdapter together with the region suggestion items in
         * setupRegionSuggestions.
         */
        private const val MAX_FILTER_ITEMS_COUNT = 3

        val workWishesModuleFieldList = arrayListOf(
            "customPosition",
            "specializationIds",
            "salary"
        )
    }

    override val binding: FragmentCvEditJobWishesBinding by viewBind(FragmentCvEditJobWishesBinding::bind)

    override val viewModel: CvEditJobWishesFragmentViewModel by viewModel<CvEditJobWishesFragmentViewModelImpl>()

    private val quickDialogs: QuickDialogs by inject()

    /**
     * A single instance is created lazily. initUI attaches it to the city list, onRegionsUpdated
     * fills it, and validateFields uses its item count to tell whether any region has been chosen.
     */
    private val regionAdapter by lazy { BaseRecyclerAdapter(listOf()) }

    /**
     * Keeps the last experience dictionary received. onExperienceUpdated can then rebuild the
     * experience picker without waiting for the dictionary LiveData to emit again.
     */
    private val workExpHasMap by lazy { hashMapOf<String, String>() }

    override val increaseScreenCountForRating: Boolean = false

    override val layoutId: Int = R.layout.fragment_cv_edit_job_wishes

    /**
     * The window is resized when the keyboard appears, and the keyboard starts hidden when the
     * screen opens.
     */
    override val softInputMode: Int = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN

    /**
     * Stays -1 until onCreate copies it from the arguments. The fragment itself only forwards it
     * to viewModel.saveParams.
     */
    private var vacancyId: Int = -1
    private var isSendAnalytics: Boolean = false

    /**
     * When true, every position update clears the shown errors, and an empty position also asks
     * the view model to check readiness to publish.
     */
    private var isCheckFields: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The code falls back to an empty bundle so that fromBundle is never given a null
        // arguments bundle.
        val args = CvEditJobWishesFragmentArgs.fromBundle(arguments ?: Bundle.EMPTY)
        vacancyId = args.vacancyId
        isSendAnalytics = args.isSendAbAnalytics
        isCheckFields = args.isCheckJobWisches
        // Runs in onCreate, before any observers exist, so the view model has vacancyId and the
        // analytics flag before it loads or saves anything.
        viewModel.saveParams(
            vacancyId = vacancyId,
            isSendAnalytics = isSendAnalytics
        )
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(viewModel) {
            cvData.observe(viewLifecycleOwner, Observer(::initUI))
            specializationData.observe(viewLifecycleOwner, Observer(::onSpecializationsUpdated))
            workExpierenceData.observe(viewLifecycleOwner, Observer(::onExperienceUpdated))
            // The map is copied into workExpHasMap before the picker is built, so a later
            // onExperienceUpdated call works with the same dictionary.
            workExperienceDictionaryData.observe(viewLifecycleOwner, Observer {
                workExpHasMap.apply {
                    clear()
                    putAll(it)
                }
                onExperienceDictionaryLoaded(it)
            })
            regionsData.observe(viewLifecycleOwner, Observer(::onRegionsUpdated))
            workingSchedule.observe(viewLifecycleOwner, Observer(::onScheduleUpdated))
            isLoading().observe(viewLifecycleOwner, Observer(::onLoadingChanged))
            regionsDictionaryData.observe(viewLifecycleOwner, Observer(::onRegionsDictionaryLoaded))
            // The emitted value is ignored. Any emission leaves the screen, which ends the button
            // → validateFields → save → viewModel.save flow.
            savedData.observe(viewLifecycleOwner, Observer {
                findNavController().navigateUp()
            })
            isSuccessSaveJobWishes.observe(viewLifecycleOwner, {
                if (it) {
                    analyticWrapper.logEventFirebaseYandex("success_jobWishes")
                }
            })
            // The error code and message are joined as "code:message" into one analytics
            // parameter.
            isErrorSaveJobWishes.observe(viewLifecycleOwner, {
                analyticWrapper.logEventFirebaseYandex(
                    "fail_jobWishes",
                    mapOf(Pair("error", it.code.toString() + ":" + it.message))
                )
            })
            // A null error map is skipped, so the fields keep whatever errors they already show.
            fillingErrorsData.observe(viewLifecycleOwner, Observer {
                it?.apply(::onFillingErrorOccurred)
            })

            // Any edit to the specialization text, including the setText in
            // onSpecializationsUpdated, turns the error display off. The watcher added further
            // down also resets the background.
            binding.fieldSpecializationCv.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    binding.tilSpecializationCv.isErrorEnabled = false
                }
            })

            // salaryLimits carries List<DataSalaryDictionary>, so this resolves to the salary
            // overload of onExperienceDictionaryLoaded, not the Map overload used for experience.
            salaryLimits.observe(viewLifecycleOwner, Observer(::onExperienceDictionaryLoaded))

            // Focusing the salary field asks the view model for the limits. Their arrival through
            // salaryLimits registers the salary picker.
            binding.fieldSalaryCv.onFocused {
                viewModel.getSalaryLimits_2()
            }

            salaryLimits.observe(viewLifecycleOwner, Observer(::onExperienceDictionaryLoaded))
            this@CvEditJobWishesFragment.analyticWrapper.logEventFirebaseYandex("open_jobWishes")

            positionData.observe(viewLifecycleOwner, Observer {
                binding.fieldPositionCv.setText(it)

                // Clearing the errors first means a readiness check on an empty position starts
                // from a clean error state.
                if (isCheckFields) {
                    viewModel.resetErrors()
                    if (it == "") {
                        viewModel.checkReadyToPublish()
                    }
                }
            })

            // The position is not typed here. Focusing the field clears its error look and opens
            // the profession suggestion screen, and the choice comes back through positionData.
            binding.fieldPositionCv.onFocused {
                binding.tilPositionCv.isErrorEnabled = false
                binding.tilPositionCv.setBackgroundResource(R.drawable.edit_bg)
                findNavController().safeNavigate(
                    CvEditJobWishesFragmentDirections.actionCvEditJobWishesFragmentToSuggestCvJobWishesProfessionFragment()
                )
            }

            binding.fieldSpecializationCv.addTextChangedListener(object : SimpleTextWatcher() {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    super.onTextChanged(s, start, before, count)
                    binding.tilSpecializationCv.isErrorEnabled = false
                    binding.tilSpecializationCv.setBackgroundResource(R.drawable.edit_bg)
                }
            })

            binding.fieldSalaryCv.onFocused { viewModel.getSalaryLimits_2() }
        }
    }

    private fun initUI(dataFullCv: DataFullCv) {
        with(binding) {
            // A salary of 0 or below, or a null salary, leaves the field empty. With a salary of 0
            // the field is blank, and save then sends -1.
            fieldSalaryCv.setText(dataFullCv.salary?.takeIf { it > 0 }?.toString())
            // isBusinessTrip is an Int flag: only the value 1 turns the switch on.
            businessTripSwitch.isChecked = dataFullCv.isBusinessTrip == 1
            fieldTransmittalLetterCv.setText(dataFullCv.coveringLetter)
            wishCityRecycler.adapter = regionAdapter
        }

        binding.fieldSpecializationCv.onFocused {
            findNavController().safeNavigate(
                CvEditJobWishesFragmentDirections.actionCvEditJobWishesFragmentToCvEditJobWishesSpecializationFragment()
            )
        }

        // The schedule picker needs the full dictionary, so its focus listener is registered only
        // once that dictionary arrives.
        viewModel.workingScheduleDictionaryData.observe(viewLifecycleOwner, Observer { allSchedule ->

            binding.fieldWorkScheduleCv.onFocused {
                val selectedWorkingSchedule = viewModel.workingSchedule.value?.map { it.id } ?: emptyList()
                // Builds one flag per dictionary entry, in dictionary order, marking the ids
                // already selected. For example, entries with ids [1, 2, 3] and a selection of [2]
                // give [false, true, false].
                val isSelected = allSchedule.map { selectedWorkingSchedule.contains(it.id) }.toBooleanArray()

                context?.apply {
                    quickDialogs.displayMultiSelectDialog(
                        context = this,
                        data = allSchedule,
                        isSelected = isSelected,
                        nameExtractor = { it.name.capitalize() },
                        onItemsSelected = { viewModel.onWorkingScheduleChanged(it) }
                    )
                }
            }
        })

        binding.buttonSave.setOnClickListener {
            analyticWrapper.logEventFirebaseYandex("save_jobWishes")
            // Moving focus to the root takes it off the current field before validation. This
            // keeps a save press from reopening a focus-driven picker.
            binding.root.requestFocus()
            if (activity != null)
                Utils.hideKeyboardEditInFragment(requireActivity())
            // save runs only when validateFields returns true, and save can still return early on
            // a bad salary.
            if (validateFields()) save()
        }
    }

    /**
     * Names are capitalized and joined with ", ". An empty list produces an empty field.
     */
    private fun onSpecializationsUpdated(data: List<ApiSpecializationDictionaryEntry>) {
        binding.fieldSpecializationCv.setText(data.joinToString(separator = ", ", transform = {
            it.name.capitalize()
        }))
    }

    /**
     * The pair's second value is the label that is shown. The picker is rebuilt from the cached
     * dictionary, so its preselection is found again from the new text.
     */
    private fun onExperienceUpdated(experience: Pair<String, String>?) {
        experience?.apply {
            binding.fieldExperienceCv.setText(second)
            onExperienceDictionaryLoaded(workExpHasMap)
        }
    }

    private fun onRegionsUpdated(regions: List<DataDictionaryRegion>) {
        // Each row gets onRegionDeleted, so removing a row goes through the view model and comes
        // back here as a new region list.
        val items = regions.map { ItemWishCvCity(it, ::onRegionDeleted) }
        regionAdapter.replaceWithDiffUtil(items, true)
    }

    private fun onScheduleUpdated(schedule: List<ApiScheduleDictionaryEntry>) {
        binding.fieldWorkScheduleCv.setText(schedule.joinToString(separator = ", ", transform = {
            it.name.capitalize()
        }))
    }

    private fun onLoadingChanged(isLoading: Boolean) {
        if (isLoading) {
            binding.content.hide()
            binding.progress.show()
        } else {
            binding.content.show()
            binding.progress.hide()
        }
    }

    /**
     * Only the customPosition and workingRegionIds entries are read. A missing or blank message
     * becomes null, which clears that field's error.
     */
    private fun onFillingErrorOccurred(errors: HashMap<String, String>) {
        val positionErrorMessage = errors["customPosition"]?.takeIf { !it.isNullOrBlank() }
        val cityErrorMessage = errors["workingRegionIds"]?.takeIf { !it.isNullOrBlank() }

        binding.tilPositionCv.error = positionErrorMessage
        binding.tilWishCityCv.error = cityErrorMessage
    }

    private fun onRegionDeleted(region: DataDictionaryRegion) {
        viewModel.onRegionRemoved(region)
    }

    /**
     * The view model owns the region list, and the fragment only resets the input. It clears the
     * text and focus, closes the dropdown, hides the keyboard and removes the error look.
     */
    private fun onRegionAdded(region: DataDictionaryRegion) {
        viewModel.onRegionAdded(region)
        with(binding.fieldWishCityCv) {
            clearFocus()
            dismissDropDown()
            text.clear()
            hideKeyboard()
        }
        binding.tilWishCityCv.setBackgroundResource(R.drawable.edit_bg)
        binding.tilWishCityCv.isErrorEnabled = false
    }

    private fun onExperienceDictionaryLoaded(experienceDictionary: Map<String, String>) {
        // toSortedMap orders the keys as text, and copying them into the comparator map reorders
        // them by number. For example, "1", "10", "2" become 1, 2, 10. A key that is not an
        // integer makes toInt throw.
        val sortedDictionary = experienceDictionary.toSortedMap()
        // Keys are numeric strings, so order them by their integer value
        val sortedMap = sortedMapOf<String, String>(
            comparator = Comparator<String> { p0, p1 ->
                p0!!.toInt().compareTo(p1!!.toInt())
            }

        )
        sortedMap.putAll(sortedDictionary)

        binding.fieldExperienceCv.onFocused {
            // The keys and the pair list come from the same sorted map, so a key's position in
            // keys equals its pair's position in selectedValues.
            val selectedKeys = sortedMap.keys
            val selectedValues = sortedMap.toList()

            context?.apply {
                // The preselected index comes from the entry whose label equals the current field
                // text. If the field matches the third label, the index is 2. If nothing matches,
                // firstOrNull gives null, indexOf gives -1 and nothing is preselected.
                quickDialogs.displaySingleSelectDialog(
                    context = this,
                    allData = selectedValues,
                    nameExtractor = { it.second },
                    preSelectedItemIndex = selectedKeys.indexOf(selectedValues.firstOrNull { it.second == binding.fieldExperienceCv.text.toString() }?.first),
                    onItemSelected = { viewModel.onExperienceChanged(it) },
                )
            }
        }
    }

    private fun onRegionsDictionaryLoaded(regions: List<DataDictionaryRegion>) {
        setupRegionSuggestions(binding.fieldWishCityCv, regions, ::onRegionAdded)
    }

    /**
     * The same setup works for any region field: each dictionary entry becomes a suggestion item
     * that calls onClick.
     */
    private fun setupRegionSuggestions(
        view: InstantAutoCompleteTextView,
        data: List<DataDictionaryRegion>,
        onClick: (DataDictionaryRegion) -> Unit
    ) {
        val items = data.map { ItemRegionAutocomplete(it, onClick) }
        view.setAdapter(FilterableBaseRecyclerAdapter(items, MAX_FILTER_ITEMS_COUNT))
        // Both a click and gaining focus open the dropdown, so the list shows without typing.
        view.setOnClickListener { view.showDropDown() }
        view.setOnFocusChangeListener { _, hasFocus -> if (hasFocus) view.showDropDown() }
    }

    private fun onExperienceDictionaryLoaded(salaryDictionary: List<DataSalaryDictionary>) {
        binding.fieldSalaryCv.onFocused {
            // An empty field maps to -1, the same value save() sends for "no salary", so an entry
            // whose limitDigit is -1 is preselected. Non-digit text, or a number too large for
            // Int, also maps to -1.
            var currentData: Int = binding.fieldSalaryCv.text.toString().let {
                if (it.isEmpty()) -1
                else it.toIntOrNull() ?: -1
            }
            // If several entries share the current value, the last matching index wins. If none
            // match, the value stays -1.
            var dataValueId: Int = -1

            salaryDictionary.forEachIndexed { i, it ->
                if (it.limitDigit == currentData) {
                    dataValueId = i
                }
            }

            context?.apply {
                quickDialogs.displaySingleSelectDialog(
                    context = this,
                    allData = salaryDictionary.map { it.limitString },
                    nameExtractor = { it },
                    preSelectedItemIndex = dataValueId,
                    onItemSelected = { value ->
                        salaryDictionary.forEach {
                            // The dialog returns the chosen label, so the entry is found again by
                            // limitString. A limitDigit of -1 empties the field, and any other
                            // value is written as digits: for example, 50000 becomes "50000".
                            if (it.limitString == value) {
                                if (it.limitDigit != -1) {
                                    binding.fieldSalaryCv.setText(it.limitDigit.toString())
                                } else {
                                    binding.fieldSalaryCv.setText("")
                                }
                            }
                        }
                    }
                )
            }
        }
    }

    /**
     * Called only after validateFields passes. viewModel.save runs only when the salary text is
     * blank or parses as an Int.
     */
    private fun save() {
        requireActivity().hideKeyboard()
        // Blank salary is sent as -1. initUI shows salary 0 or below as an empty field, so such
        // values come back as -1 after a save. A value outside the Int range marks the salary
        // field with an error and returns without saving.
        val salary: Int = binding.fieldSalaryCv.text?.takeIf { !it.isBlank() }?.toString()?.let {
            it.toIntOrNull() ?: run {
                binding.fieldSalaryCv.error = "Некорректная зарплата"
                return
            }
        } ?: -1
        // A blank position is sent as null, but a blank covering letter is sent as an empty
        // string.
        viewModel.save(
            position = binding.fieldPositionCv.text?.takeIf { !it.isBlank() }?.toString(),
            salary = salary,
            isReadyToBusinessTrip = binding.businessTripSwitch.isChecked,
            coveringLetter = binding.fieldTransmittalLetterCv.text?.takeIf { !it.isBlank() }?.toString() ?: ""
        )
    }

    /**
     * Both checks always run, so a missing position and a missing region are marked together
     * instead of stopping at the first one. Salary is not checked here; save checks it.
     */
    private fun validateFields(): Boolean {
        var ok = true

        if (binding.fieldPositionCv.text.isNullOrBlank()) {
            binding.tilPositionCv.error = getString(R.string.error_blank_position_cv)
            binding.tilPositionCv.setBackgroundResource(R.drawable.edit_err_bg)
            ok = false
        }

        // itemCount reflects what the adapter last received from onRegionsUpdated, so the check
        // follows the view model's region list.
        if (regionAdapter.itemCount == 0) {
            binding.tilWishCityCv.error = getString(R.string.error_blank_wish_city_cv)
            binding.tilWishCityCv.setBackgroundResource(R.drawable.edit_err_bg)
            ok = false
        }

        return ok
    }

}
