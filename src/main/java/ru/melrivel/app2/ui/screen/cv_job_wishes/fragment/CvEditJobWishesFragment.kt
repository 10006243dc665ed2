/*
 * Shows and edits the job wishes of a CV: position, specializations, experience, salary, work
 * schedule, wish regions, business trips and covering letter. The fragment reads its navigation
 * arguments in onCreate and passes them to the view model. In onViewCreated it subscribes to the
 * view model's LiveData, and each emission refills a field or re-registers the dialog that field
 * opens on focus. Position and specialization are picked on separate navigation screens.
 * Experience, salary and schedule are picked in dialogs from QuickDialogs, and the picked values
 * go back to the view model, which publishes them again. Pressing save validates the position and
 * then calls save, and a value on savedData navigates back.
 */
package ru.melrivel.app2.ui.screen.cv_job_wishes.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.util.TreeMap
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.melrivel.app2.R
import ru.melrivel.app2.components.extension.hide
import ru.melrivel.app2.components.ui.extensions.hideKeyboard
import ru.melrivel.app2.components.extension.onFocused
import ru.melrivel.app2.components.extension.show
import ru.melrivel.app2.components.models.DataDictionaryRegion
import ru.melrivel.app2.components.models.DataSalaryDictionary
import ru.melrivel.app2.components.models.cv.DataFullCv
import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiScheduleDictionaryEntry
import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiSpecializationDictionaryEntry
import ru.melrivel.app2.components.ui.autocomplete.base.FilterableBaseRecyclerAdapter
import ru.melrivel.app2.components.ui.autocomplete.views.InstantAutoCompleteTextView
import ru.melrivel.app2.components.ui.dialogs.QuickDialogs
import ru.melrivel.app2.components.ui.edittext.SimpleTextWatcher
import ru.melrivel.app2.components.utils.Utils
import ru.melrivel.app2.shared.core.ui.adapter.BaseRecyclerAdapter
import ru.melrivel.app2.shared.core.ui.fragment.ScreenOpenDetectorFragment
import ru.melrivel.app2.ui.screen.cv_job_wishes.item.ItemWishCvCity
import ru.melrivel.app2.ui.screen.search.item.ItemRegionAutocomplete

/**
 * Экран "точечного" редактирования профессиональных пожеланий кандидата
 *
 */
class CvEditJobWishesFragment : ScreenOpenDetectorFragment<CvEditJobWishesFragmentViewModel>() {

    /**
     * The view model is resolved through Koin, using the implementation class as the concrete type
     * behind the interface.
     */
    override val viewModel: CvEditJobWishesFragmentViewModel by viewModel<CvEditJobWishesFragmentViewModelImpl>()

    override val layoutId: Int = R.layout.fragment_cv_edit_job_wishes

    private val quickDialogs: QuickDialogs by inject()

    /**
     * Created empty and wired to the wish city list in initUI; onRegionsUpdated later swaps in its
     * items with a diff.
     */
    private val regionAdapter by lazy { BaseRecyclerAdapter(emptyList<ItemWishCvCity>()) }

    /**
     * Holds the latest experience dictionary (key to caption). onExperienceUpdated needs it to
     * rebuild the experience dialog after the selected experience changes.
     */
    private val workExpHasMap by lazy { HashMap<String, String>() }

    /**
     * Идентификатор вакансии
     */
    private var vacancyId: Int = -1

    /**
     * Флаг отправки a/b аналитики
     */
    private var isSendAnalytics = false

    /**
     * When set from the arguments, each position update clears the view model errors, and an empty
     * position makes the view model check whether the CV can be published.
     */
    private var isCheckFields: Boolean = false

    /**
     * The arguments must be read here, before the view exists, so that saveParams has the vacancy
     * id and analytics flag before any observer fires. A missing bundle falls back to
     * Bundle.EMPTY, and the generated Args class then supplies its defaults.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(CvEditJobWishesFragmentArgs.fromBundle(arguments ?: Bundle.EMPTY)) {
            this@CvEditJobWishesFragment.vacancyId = vacancyId
            isSendAnalytics = isSendAbAnalytics
            isCheckFields = isCheckJobWisches
        }

        viewModel.saveParams(vacancyId, isSendAnalytics)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.cvData.observe(
            this,
            { dataFullCv ->
                initUI(dataFullCv)
            }
        )

        viewModel.specializationData.observe(this, ::onSpecializationsUpdated)
        viewModel.workExpierenceData.observe(this, ::onExperienceUpdated)
        // The dictionary is copied into workExpHasMap before the dialog is built, so a later
        // onExperienceUpdated call uses the same entries.
        viewModel.workExperienceDictionaryData.observe(
            this,
            { experienceDictionary ->
                workExpHasMap.clear()
                workExpHasMap.putAll(experienceDictionary)

                onExperienceDictionaryLoaded(experienceDictionary = experienceDictionary)
            }
        )

        viewModel.regionsData.observe(this, ::onRegionsUpdated)
        viewModel.workingSchedule.observe(this, ::onScheduleUpdated)
        viewModel.isLoading().observe(this, ::onLoadingChanged)
        viewModel.regionsDictionaryData.observe(this, ::onRegionsDictionaryLoaded)

        // Any emission counts as a finished save and pops back to the previous screen; the value
        // itself is ignored.
        viewModel.savedData.observe(
            viewLifecycleOwner,
            {
                navController?.navigateUp()
            }
        )

        // Only true values are logged, so a false emission sends no event.
        viewModel.isSuccessSaveJobWishes().observe(
            viewLifecycleOwner,
            {
                if (it) {
                    viewModel.analyticsManager.logSimpleEvent("success_jobWishes")
                }
            }
        )
        // The error code and message are joined as "code:message" into a single analytics
        // parameter.
        viewModel.isErrorSaveJobWishes().observe(
            viewLifecycleOwner,
            { error ->
                viewModel.analyticsManager.logEvent("fail_jobWishes", "error" to "${error.code}:${error.message}")
            }
        )
        viewModel.fillingErrorsData.observe(
            viewLifecycleOwner,
            {
                if (it != null) {
                    onFillingErrorOccurred(it)
                }
            }
        )
        // Typing in the specialization field removes the error shown under its layout.
        view.findViewById<TextInputEditText>(R.id.field_specialization_cv).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                view.findViewById<TextInputLayout>(R.id.til_specialization_cv).isErrorEnabled = false
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })

        // The List<DataSalaryDictionary> argument picks the salary overload of
        // onExperienceDictionaryLoaded, not the experience one.
        viewModel.salaryLimits.observe(this, ::onExperienceDictionaryLoaded)
        view.findViewById<TextInputEditText>(R.id.field_salary_cv).onFocused {
            viewModel.getSalaryLimits_2()
        }
        viewModel.salaryLimits.observe(this, ::onExperienceDictionaryLoaded)

        viewModel.analyticsManager.logSimpleEvent("open_jobWishes")

        // The position comes from the view model, for example after the profession suggestion
        // screen returns, and is written into the field here.
        viewModel.positionData.observe(viewLifecycleOwner) { text ->
            view.findViewById<InstantAutoCompleteTextView>(R.id.field_position_cv).setText(text)
            if (isCheckFields) {
                viewModel.resetErrors()
                if (text == "") {
                    viewModel.checkReadyToPublish()
                }
            }
        }

        // The position field is never typed into directly. Focusing it clears its error and opens
        // the profession suggestion screen.
        view.findViewById<InstantAutoCompleteTextView>(R.id.field_position_cv).onFocused {
            view.findViewById<TextInputLayout>(R.id.til_position_cv).isErrorEnabled = false
            navController?.navigate(
                CvEditJobWishesFragmentDirections
                    .actionCvEditJobWishesFragmentToSuggestCvJobWishesProfessionFragment()
            )
        }

        // Besides clearing the error, this watcher restores the normal background that save and
        // validateFields swap for edit_err_bg.
        view.findViewById<TextInputEditText>(R.id.field_specialization_cv).addTextChangedListener(
            object : SimpleTextWatcher() {
                override fun onTextChanged(c: CharSequence?, start: Int, before: Int, count: Int) {
                    super.onTextChanged(c, start, before, count)
                    view.findViewById<TextInputLayout>(R.id.til_specialization_cv).isErrorEnabled = false
                    view.findViewById<TextInputLayout>(R.id.til_specialization_cv).setBackgroundResource(R.drawable.edit_bg)
                }
            }
        )
        view.findViewById<TextInputEditText>(R.id.field_salary_cv).onFocused {
            viewModel.getSalaryLimits_2()
        }
    }

    /**
     * Fills the form from the loaded CV. A null, zero or negative salary leaves the salary field
     * empty, and only isBusinessTrip == 1 turns the switch on.
     */
    private fun initUI(dataFullCv: DataFullCv) {
        requireView().findViewById<TextInputEditText>(R.id.field_salary_cv)
            .setText(dataFullCv.salary?.takeIf { it > 0 }?.toString())
        requireView().findViewById<SwitchCompat>(R.id.business_trip_switch).isChecked = dataFullCv.isBusinessTrip == 1
        requireView().findViewById<TextInputEditText>(R.id.field_transmittal_letter_cv).setText(dataFullCv.coveringLetter)
        requireView().findViewById<RecyclerView>(R.id.wish_city_recycler).adapter = regionAdapter
        requireView().findViewById<TextInputEditText>(R.id.field_specialization_cv).onFocused {
            navController?.navigate(
                CvEditJobWishesFragmentDirections.actionCvEditJobWishesFragmentToCvEditJobWishesSpecializationFragment()
            )
        }
        // Each time the schedule dictionary arrives, the focus handler is replaced so the dialog
        // lists the newest entries.
        viewModel.workingScheduleDictionaryData.observe(
            this
        ) { scheduleEntries ->
            requireView().findViewById<TextInputEditText>(R.id.field_work_schedule_cv).onFocused {
                // The ids of the schedule entries already chosen, or an empty list when none are
                // chosen yet.
                val selectedItems = viewModel.workingSchedule.value?.map { entry -> entry.id } ?: emptyList()
                // Marks each dictionary entry as checked when its id is among the chosen ones. For
                // example, entries with ids [1,2,3] and a selection of [2] give
                // [false,true,false].
                val workItems = scheduleEntries.map { selectedItems.contains(it.id) }.toBooleanArray()
                context?.let {
                    quickDialogs.displayMultiSelectDialog(
                        context = it,
                        key = scheduleEntries,
                        checked = workItems,
                        itemCaption = { it.name.capitalize() },
                        onSelectedChange = viewModel::onWorkingScheduleChanged
                    )
                }
            }
        }
        // Moving focus to the root before validating makes the focused field lose focus and closes
        // the keyboard, so no focus handler opens a dialog or screen while the save runs.
        requireView().findViewById<MaterialButton>(R.id.button_save).setOnClickListener {
            viewModel.analyticsManager.logSimpleEvent("save_jobWishes")
            requireView().findViewById<ConstraintLayout>(R.id.root).requestFocus()
            activity?.let { activity ->
                Utils.hideKeyboardEditInFragment(activity)
            }
            if (validateFields().not()) {
                return@setOnClickListener
            }
            save()
        }
    }

    /**
     * Shows the chosen specializations as one comma-separated string with each name capitalized;
     * an empty list clears the field.
     */
    private fun onSpecializationsUpdated(data: List<ApiSpecializationDictionaryEntry>) {
        requireView().findViewById<TextInputEditText>(R.id.field_specialization_cv).setText(
            data.map { it.name.capitalize() }.joinToString(separator = ", ")
        )
    }

    /**
     * The pair is (experience key, caption), and the caption is what the field displays. A null
     * pair changes nothing. The focus handler is then rebuilt, so the dialog preselects the entry
     * whose caption now matches the field.
     */
    private fun onExperienceUpdated(experience: Pair<String, String>?) {
        if (experience != null) {
            // присваиваем текст опыта для отображения
            requireView().findViewById<TextInputEditText>(R.id.field_experience_cv).setText(
                experience.second
            ) // текст связанный с ИД опыта
            onExperienceDictionaryLoaded(experience, workExpHasMap)
        }
    }

    /**
     * Each region becomes a removable item whose delete action goes back to the view model through
     * onRegionDeleted.
     */
    private fun onRegionsUpdated(regions: List<DataDictionaryRegion>) {
        val regionItems = regions.map { ItemWishCvCity(it, ::onRegionDeleted) }
        regionAdapter.replaceWithDiffUtil(regionItems, true)
    }

    private fun onScheduleUpdated(schedule: List<ApiScheduleDictionaryEntry>) {
        requireView().findViewById<TextInputEditText>(R.id.field_work_schedule_cv).setText(
            schedule.map { it.name.capitalize() }.joinToString(separator = ", ")
        )
    }

    /**
     * Loading hides the whole content group and shows the progress bar; the end of loading
     * reverses this.
     */
    private fun onLoadingChanged(isLoading: Boolean) {
        if (isLoading) {
            requireView().findViewById<androidx.constraintlayout.widget.Group>(R.id.content).hide()
            requireView().findViewById<ProgressBar>(R.id.progress).show()
        } else {
            requireView().findViewById<androidx.constraintlayout.widget.Group>(R.id.content).show()
            requireView().findViewById<ProgressBar>(R.id.progress).hide()
        }
    }

    /**
     * A non-empty map sets the position error to the customPosition message. When that key is
     * missing or blank, the error is set to null, which removes it. An empty map switches the
     * position error off.
     */
    private fun onFillingErrorOccurred(errors: HashMap<String, String>) {
        if (errors.isNotEmpty()) {
            errors["customPosition"]
                .let { errors["customPosition"] }
                ?.takeIf { it.isNotBlank() }
                .let { requireView().findViewById<TextInputLayout>(R.id.til_position_cv).error = it }
        } else {
            requireView().findViewById<TextInputLayout>(R.id.til_position_cv).isErrorEnabled = false
        }
    }

    private fun onRegionDeleted(region: DataDictionaryRegion) {
        viewModel.onRegionRemoved(region)
    }

    /**
     * After the view model gets the region, the autocomplete field is reset for the next entry:
     * the drop-down closes, the typed text is cleared and the keyboard is hidden.
     */
    private fun onRegionAdded(region: DataDictionaryRegion) {
        viewModel.onRegionAdded(region)

        requireView().findViewById<InstantAutoCompleteTextView>(R.id.field_wish_city_cv).apply {
            dismissDropDown()

            text.clear()
            hideKeyboard()
        }
    }

    /**
     * Builds the experience choice dialog and attaches it to the experience field's focus. Every
     * key must parse as Int, or toInt throws while the map is being sorted.
     */
    private fun onExperienceDictionaryLoaded(
        cvExperience: Pair<String, String>? = null,
        experienceDictionary: Map<String, String>
    ) {
        val experience =
            TreeMap<String, String>(experienceDictionary)

        // сортируем по больше-меньше
        val expToSort =
            TreeMap<String, String>(compareBy<String> { it.toInt() }).apply {
                putAll(experience)
            } // сортируем Опыты

        requireView().findViewById<TextInputEditText>(R.id.field_experience_cv).onFocused {
            val key = expToSort.keys // все Ключи опыта

            val expList = expToSort.toList() // все пары ключ-текст
            // Finds the dictionary entry whose caption equals the text now in the field, so the
            // current choice is preselected.
            val pos =
                expList.firstOrNull { it.second == requireView().findViewById<TextInputEditText>(R.id.field_experience_cv).text.toString() }
            // The index of that key in the sorted key set. For example, with keys 1, 3, 10 and the
            // field showing the caption of "3", the index is 1. With no match, pos is null and the
            // index is -1, so nothing is preselected.
            val selectedItem = key.indexOf(pos?.first) // под каким номером
            context?.let { // показываем диалог выбора опыта
                quickDialogs.displaySingleSelectDialog(
                    context = it,
                    key = expList,
                    checkedPosition = selectedItem,
                    itemCaption = { it.second },
                    onSelectedChange = {
                        viewModel.onExperienceChanged(it)
                    }
                )
            }
        }
    }

    private fun onRegionsDictionaryLoaded(regions: List<DataDictionaryRegion>) {
        setupRegionSuggestions(
            view = requireView().findViewById<InstantAutoCompleteTextView>(R.id.field_wish_city_cv),
            data = regions,
            onClick = ::onRegionAdded
        )
    }

    /**
     * Wraps each region in an autocomplete item that calls onClick when chosen. The filterable
     * adapter is capped at MAX_REGIONS_SUGGESTION_COUNT suggestions, and a tap on the field opens
     * the drop-down even before any text is typed.
     */
    private fun setupRegionSuggestions(
        view: InstantAutoCompleteTextView,
        data: List<DataDictionaryRegion>,
        onClick: ((DataDictionaryRegion) -> Unit)
    ) {
        val regionsItems = data.map { ItemRegionAutocomplete(it, onClick) }
        view.setAdapter(FilterableBaseRecyclerAdapter(regionsItems, MAX_REGIONS_SUGGESTION_COUNT))
        view.setOnClickListener {
            view.showDropDown()
        }
    }

    /**
     * Builds the salary choice dialog and attaches it to the salary field's focus. The entries are
     * shown by limitString and matched by limitDigit.
     */
    private fun onExperienceDictionaryLoaded(salaryDictionary: List<DataSalaryDictionary>) {
        requireView().findViewById<TextInputEditText>(R.id.field_salary_cv).onFocused {
            var checkedSalaryPos = -1
            var pay = -1
            // An empty field leaves pay at -1, so the entry preselected is the one whose
            // limitDigit is -1, if one exists. Non-numeric text, or a number too large for Int,
            // also leaves pay at -1.
            if (requireView().findViewById<TextInputEditText>(R.id.field_salary_cv).text.toString().isNotEmpty()) {
                pay = requireView()
                    .findViewById<TextInputEditText>(R.id.field_salary_cv).text.toString().toIntOrNull() ?: pay
            }
            // When several entries share the same limitDigit, the last of them is preselected. For
            // example, field text "30000" and entries [(-1,"any"), (30000,"30 000")] give
            // checkedSalaryPos 1.
            salaryDictionary.forEachIndexed { index, item ->
                if (item.limitDigit == pay) {
                    checkedSalaryPos = index
                }
            }
            val itemsList: List<String> = salaryDictionary.map { it.limitString }
            context?.let { // показываем диалог выбора зарплаты
                quickDialogs.displaySingleSelectDialog(
                    context = it,
                    key = itemsList,
                    checkedPosition = checkedSalaryPos, // устанавливаем индекс выбранного элемента
                    itemCaption = { it },
                    onSelectedChange = {
                        for (i in salaryDictionary.indices) {
                            // The chosen caption is matched back to its entry. An entry with
                            // limitDigit -1 clears the field, and any other entry writes its
                            // number, so save then reads either -1 or that number.
                            if (salaryDictionary[i].limitString == it) { // сравниваем текст строки
                                // salaryDictionary[i].limitDigit - устанавливаем цифровое значение
                                if (salaryDictionary[i].limitDigit != -1) {
                                    requireView().findViewById<TextInputEditText>(R.id.field_salary_cv)
                                        ?.setText(
                                            salaryDictionary[i].limitDigit.toString()
                                        )
                                } else {
                                    requireView().findViewById<TextInputEditText>(R.id.field_salary_cv)
                                        ?.setText(
                                            ""
                                        )
                                }
                            }
                        }
                    }
                )
            }
        }
    }

    /**
     * Reads the form and passes it to the view model. A blank position marks the position field
     * and stops. A blank salary is sent as -1, and a blank covering letter as null.
     */
    private fun save() {
        activity?.hideKeyboard()
        var expText: String?
        val salaryText: Int =
            if (requireView().findViewById<InstantAutoCompleteTextView>(R.id.field_position_cv).text.isNullOrBlank()
                .not()
            ) {
                expText =
                    requireView().findViewById<InstantAutoCompleteTextView>(R.id.field_position_cv).text.toString()
                if (requireView().findViewById<TextInputEditText>(R.id.field_salary_cv).text.isNullOrBlank()
                        .not()
                ) {
                    // A value outside the Int range marks the salary field with an error and
                    // returns without saving.
                    requireView().findViewById<TextInputEditText>(R.id.field_salary_cv).text.toString().toIntOrNull()
                        ?: run {
                            // Non-numeric text also ends up here, because toIntOrNull returns null
                            // for it as well.
                            requireView().findViewById<TextInputEditText>(R.id.field_salary_cv).error =
                                "Некорректная зарплата"
                            return
                        }
                } else {
                    -1
                }
            } else {
                // This message is hardcoded, while validateFields takes its message from
                // R.string.error_blank_position_cv.
                requireView().findViewById<TextInputLayout>(R.id.til_position_cv).error =
                    "Введите должность"
                requireView().findViewById<TextInputLayout>(R.id.til_position_cv)
                    .setBackgroundResource(R.drawable.edit_err_bg)
                return
            }

        // expText is always set here, because both branches that leave it unset return first.
        viewModel.save(
            position = expText,
            salary = salaryText,
            isBusinessTrip =
                requireView().findViewById<SwitchCompat>(R.id.business_trip_switch).isChecked,
            coveringLetter =
                if (requireView().findViewById<TextInputEditText>(R.id.field_transmittal_letter_cv).text.isNullOrBlank()
                        .not()
                ) {
                    requireView().findViewById<TextInputEditText>(R.id.field_transmittal_letter_cv).text.toString()
                } else {
                    null
                }
        )
    }

    /**
     * Checks only the position. Blank text sets the error and the error background and returns
     * false. Null text counts as valid here; save then rejects it as blank.
     */
    private fun validateFields(): Boolean {
        var isValid = true
        if (requireView().findViewById<InstantAutoCompleteTextView>(R.id.field_position_cv)
                .text
                ?.isBlank() == true
        ) {
            view?.findViewById<TextInputLayout>(R.id.til_position_cv)
                ?.error = getString(R.string.error_blank_position_cv)
            view?.findViewById<TextInputLayout>(R.id.til_position_cv)
                ?.setBackgroundResource(R.drawable.edit_err_bg)
            isValid = false
        }
        return isValid
    }

    companion object {
        /**
         * Максимальное количество подсказок регионов
         */
        const val MAX_REGIONS_SUGGESTION_COUNT = 3

        /**
         * Field keys the error map can use; customPosition is the one onFillingErrorOccurred
         * reads.
         */
        val workWishesModuleFieldList = arrayListOf("customPosition", "specializationIds", "salary")
    }
}
