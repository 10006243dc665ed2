/*
 * Shows the job-wishes part of a resume form: desired position, salary, work regions, schedules,
 * experience, specializations, and business-trip and relocation flags. Clicks and checkbox changes
 * go straight to the view model, and fields are redrawn only from the view model's LiveData, so
 * the view model owns the form state. Choice fields open bottom-sheet dialogs whose selection is
 * sent back to the view model. Results from other screens arrive through fragment result keys
 * registered in onViewCreated. A feature flag decides which schedule fields are shown, and an A/B
 * setting decides whether the city field is shown.
 */
package ru.melrivel.app2.features.resume.create.ui.position

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import dialog.MultiChooseDialogData
import formatter.FilterNameFormatter
import helpers.EdgeToEdgeHelper
import kotlin.math.abs
import org.koin.androidx.viewmodel.ext.android.stateViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import app.resume.args.ResumePositionFragmentArgs
import app.resume.args.ResumePositionValueListener
import ru.melrivel.app2.components.models.resume.ResumeSpecialization
import ru.melrivel.app2.components.models.resume.WorkRegions
import ru.melrivel.app2.components.ui.dialogs.ChooseBottomSheetDialog
import ru.melrivel.app2.components.ui.dialogs.MultiChooseBottomSheetDialog
import com.google.android.material.textfield.TextInputLayout
import ru.melrivel.app2.features.resume.create.R
import ru.melrivel.app2.features.resume.create.databinding.FragmentResumePositionBinding
import ru.melrivel.app2.features.resume.create.domain.entity.position.ResumeExperienceTotal
import ru.melrivel.app2.features.resume.create.domain.entity.position.ResumeSchedule
import ru.melrivel.app2.features.resume.create.presentation.position.ResumePositionViewModelImpl
import ru.melrivel.app2.shared.core.ui.input.BaseClosableInputFragmentV2
import ru.melrivel.plugin.abtest.AbTestSetting
import ru.melrivel.plugin.abtest.AppWorkRegions
import textwatcher.SalaryTextWatcher
import toggles.FeatureToggles

class ResumePositionFragment : BaseClosableInputFragmentV2<ResumePositionViewModelImpl, FragmentResumePositionBinding>(),
    KoinComponent {

    private val args: ResumePositionFragmentArgs by navArgs()

    /**
     * Built through Koin's stateViewModel with the form key and the navigation source as
     * parameters, so the navigation args must be readable when the view model is first touched in
     * onViewCreated.
     */
    override val viewModel: ResumePositionViewModelImpl by stateViewModel<ResumePositionViewModelImpl>(
        parameters = { parametersOf("EDIT-RESUME-FORM-WISHES", args.source) }
    )
    override val layoutId = R.layout.fragment_resume_position
    /**
     * Binds to the view already inflated from layoutId, so the binding is usable only while the
     * fragment's view exists.
     */
    override val binding: FragmentResumePositionBinding by viewBinding { rootView ->
        FragmentResumePositionBinding.bind(rootView.requireView())
    }

    private val featureFlags: FeatureToggles by inject()
    private val abTestSetting: AbTestSetting by inject()

    override val hasBackNavigation = false

    // Вью, относительно которой выбирается ближайшее поле с ошибкой для прокрутки
    var pendingScrollTarget: View? = null

    override fun findToolbar(): Toolbar = binding.toolbar

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.title = null
        EdgeToEdgeHelper.applyInsets(binding.root)

        // Exactly one schedule UI is visible: when the flag is on, the three new fields replace
        // the single tilSchedule field, and when it is off only tilSchedule shows.
        val isNewResume = featureFlags.isNewSchedulesEnabled()

        binding.tilOperatingSchedule.isVisible = isNewResume
        binding.tilWorkHours.isVisible = isNewResume
        binding.tilEmployment.isVisible = isNewResume
        binding.tilSchedule.isVisible = !isNewResume

        binding.tilPosition.setEndIconOnClickListener {
            viewModel.onPositionClearClick()
        }

        binding.etPosition.setOnClickListener {
            viewModel.onPositionClick()
        }

        binding.tilSalary.setEndIconOnClickListener {
            viewModel.clearSalary()
        }

        // The watcher is switched off while the view model's current salary (empty if null) is
        // written in, then attached and switched back on, so the initial fill is kept apart from
        // the user's edits.
        salaryTextChangedListener = SalaryTextWatcher(binding.etSalary, ResumePositionValueListener(this))
        salaryTextChangedListener.active = false
        salaryTextChangedListener.applyText(viewModel.salary.value.orEmpty(), binding.etSalary, null)
        binding.etSalary.addTextChangedListener(salaryTextChangedListener)
        salaryTextChangedListener.active = true

        binding.etCity.setOnClickListener {
            viewModel.onCitiesClick()
        }

        // The city field is visible only when the A/B setting is ENABLED; the observers below
        // still fill its text either way.
        binding.tilCity.isVisible = abTestSetting.appWorkRegions == AppWorkRegions.ENABLED

        // The observers below set isChecked, and CompoundButton calls these listeners only when
        // the checked state really changes, so syncing from the view model reports back only on a
        // real difference.
        binding.cbBusinessTrip.setOnCheckedChangeListener { _, isChecked -> viewModel.onBusinessTripChange(isChecked) }
        binding.cbRelocation.setOnCheckedChangeListener { _, isChecked -> viewModel.onRelocationChange(isChecked) }

        binding.btnAction.setOnClickListener {
            viewModel.onSaveClick()
        }

        binding.etSpecialization.setOnClickListener {
            viewModel.onSpecializationClick()
        }

        // --- Наблюдения за LiveData ---

        // Позиция
        viewModel.position.observe(viewLifecycleOwner) { positionTitle ->
            binding.etPosition.setText(positionTitle?.let(FilterNameFormatter::format))
        }

        // Ошибки полей
        viewModel.fieldErrors.observe(viewLifecycleOwner) { errors ->
            val errorTargets = mutableSetOf<TextInputLayout>()

            // Every field is visited, so fields with no entry in the map get a null error and lose
            // any earlier message; the when is exhaustive, so a new enum entry needs a layout
            // mapping here.
            ResumePositionInfoField.entries.forEach { field ->
                val target = when (field) {
                    ResumePositionInfoField.POSITION -> binding.tilPosition
                    ResumePositionInfoField.SALARY -> binding.tilSalary
                    ResumePositionInfoField.WORK_REGIONS -> binding.tilCity
                }
                val errorText = errors[field]
                target.error = errorText
                if (errorText != null) errorTargets.add(target)
            }

            // Прокрутка к ошибке
            pendingScrollTarget?.let { scrollTarget ->
                val firstError = errorTargets.minByOrNull { target ->
                    abs(target.y - scrollTarget.y)
                }
                // Picks the error layout whose y is closest to the target's y; for a target at 400
                // and errors at 100 and 500, the one at 500 wins (distance 100 against 300), and
                // requestChildFocus on its parent brings it into view.
                firstError?.parent?.requestChildFocus(firstError, firstError)
                // Cleared even when there is no error, so only the first error update after the
                // target is set causes a scroll.
                pendingScrollTarget = null
            }
        }

        // Регионы работы
        viewModel.workCityState.observe(viewLifecycleOwner) { regions ->
            if (regions?.isAllRegions == true) {
                // For all regions a fixed hint is shown, and return skips the region list.
                binding.etCity.setText(getString(R.string.city_select_hint_all_regions))
                return@observe
            }
            // Otherwise region names are joined with ", " and nameless regions are dropped; a null
            // state gives null text, which empties the field.
            binding.etCity.setText(
                regions?.regions?.mapNotNull { it.name }?.joinToString()
            )
        }

        // Чекбоксы
        viewModel.businessTrip.observe(viewLifecycleOwner) { isChecked ->
            binding.cbBusinessTrip.isChecked = isChecked == true
        }
        // A null value counts as unchecked.
        viewModel.relocation.observe(viewLifecycleOwner) { isChecked ->
            binding.cbRelocation.isChecked = isChecked == true
        }

        // Зарплата: текст обновляется, только если изменилось числовое значение
        viewModel.salary.observe(viewLifecycleOwner) { text ->
            val currentValue = binding.etSalary.text
                ?.filterNot { c -> c.isWhitespace() }
                ?.toString()
                ?.toIntOrNull()

            // Compares numbers, not text: a field showing "50 000" loses its spaces and becomes
            // 50000, so a view model value "50000" leaves the formatted text and cursor alone; two
            // non-numeric values both give null and also skip setText.
            if (text?.toIntOrNull() != currentValue) {
                binding.etSalary.setText(text)
            }
        }

        // График работы
        viewModel.schedules.observe(viewLifecycleOwner) { schedules ->
            val text = schedules.filter(ResumeSchedule::selected)
                .map { it.schedule.name.lowercase() }
                .joinToString()
                .let(FilterNameFormatter::format)

            // The click listener is replaced on each emission, so the dialog always opens with the
            // latest list.
            binding.etSchedule.apply {
                setText(text)
                setOnClickListener { showSchedules(schedules) }
            }
        }

        // Графики
        viewModel.workSchedules.observe(viewLifecycleOwner) { state ->
            val workTypeText = state.selected
                .map { it.name.lowercase() }
                .joinToString()
                .let(FilterNameFormatter::format)

            // Selected names are lowercased, joined and formatted; the click opens a multi-choice
            // dialog built from the latest state, and the chosen set goes to setSchedules.
            binding.etOperatingSchedule.apply {
                setText(workTypeText)
                setOnClickListener {
                    showMultipleChooseDialog(
                        title = getString(R.string.resume_operating_schedule_title),
                        items = state.items,
                        selectedItems = state.selected,
                        itemText = { it.name }
                    ) { selected ->
                        viewModel.setSchedules(selected)
                    }
                }
            }
        }

        // Часы работы
        viewModel.workHours.observe(viewLifecycleOwner) { state ->
            val workHoursText = state.selected
                .map { it.name.lowercase() }
                .joinToString()
                .let(FilterNameFormatter::format)

            // Same pattern as the operating schedule: the text comes from the selected items, and
            // the dialog result goes to setWorkHours.
            binding.etWorkHours.apply {
                setText(workHoursText)
                setOnClickListener {
                    showMultipleChooseDialog(
                        title = getString(R.string.resume_work_hours_title),
                        items = state.items,
                        selectedItems = state.selected,
                        itemText = { it.name }
                    ) { selected ->
                        viewModel.setWorkHours(selected)
                    }
                }
            }
        }

        // Занятость
        viewModel.employments.observe(viewLifecycleOwner) { state ->
            val employmentText = state.selected
                .map { it.name.lowercase() }
                .joinToString()
                .let(FilterNameFormatter::format)

            // Same pattern again, with the dialog result going to setEmployments.
            binding.etEmployment.apply {
                setText(employmentText)
                setOnClickListener {
                    showMultipleChooseDialog(
                        title = getString(R.string.resume_employment_title),
                        items = state.items,
                        selectedItems = state.selected,
                        itemText = { it.name }
                    ) { selected ->
                        viewModel.setEmployments(selected)
                    }
                }
            }
        }

        // Опыт
        viewModel.experienceTotal.observe(viewLifecycleOwner) { experiences ->
            updateExperience(experiences)
        }

        // Загрузка
        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            binding.progress.isVisible = isLoading
            // While loading, the content and the save button are hidden, so no save can start
            // mid-load.
            binding.svContent.isVisible = !isLoading
            binding.btnAction.isVisible = !isLoading
        }

        // Специализации
        viewModel.specializations.observe(viewLifecycleOwner) { specializations ->
            updateSpecializations(specializations)
        }

        // Результат подсказчика должностей
        setFragmentResultListener("ResumeWantedPositionSuggesterFragment") { _, bundle ->
            val title = bundle.getString("position")
            // The title is null when the result bundle has no "position" key, and it is passed on
            // as is.
            viewModel.onPositionChange(title)
        }

        // Регионы работы
        setFragmentResultListener("ResumeWorkRegionsFragment") { _, bundle ->
            val regions = bundle.getParcelable<WorkRegions>("resume_work_regions")
            // The regions are null if the bundle lacks the key, and null is forwarded to the view
            // model unchanged.
            viewModel.setRegionsSelection(regions)
        }

        // Города переезда
        setFragmentResultListener("RelocationCitiesSuggestFragment") { _, bundle ->
            viewModel.onCitiesChange(bundle.getParcelableArrayList("relocation_cities"))
        }

        // Специализации
        setFragmentResultListener("ResumeSpecializationsFragment") { _, bundle ->
            val specializations = bundle.getParcelableArrayList<ResumeSpecialization>("specializations")
            // A missing list arrives as null and is forwarded unchanged.
            viewModel.setSpecializations(specializations)
        }
    }

    /**
     * Assigned in onViewCreated, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var salaryTextChangedListener: SalaryTextWatcher

    // --- Вспомогательные методы ---

    private fun updateExperience(experiences: List<ResumeExperienceTotal>) {
        // Takes the first selected entry's name in lowercase; with nothing selected the text is
        // null and the field is emptied.
        val selectedValue = experiences.firstOrNull { it.selected }?.experience?.name?.lowercase()
        binding.etExperience.apply {
            setText(selectedValue)
            setOnClickListener { showExperiences(experiences) }
        }
    }

    private fun updateSpecializations(specializations: List<ResumeSpecialization>?) {
        // Names are lowercased and joined with ", "; a null list empties the field.
        binding.etSpecialization.setText(specializations?.joinToString(", ") { it.name.lowercase() })
    }

    // --- Обработчики выбора ---

    private fun showSchedules(schedules: List<ResumeSchedule>) {
        // The dialog lists every schedule and preselects the selected ones; the result is mapped
        // back over the full list, so [A selected, B] with only B picked becomes [A not selected,
        // B selected], in the same order.
        showMultipleChooseDialog(
            title = getString(R.string.resume_schedule_title),
            items = schedules.map { it.schedule },
            selectedItems = schedules.filter { it.selected }.map { it.schedule }.toSet(),
            itemText = { it.name }
        ) { selected ->
            viewModel.onSaveSchedulesClick(schedules.map { it.copy(selected = selected.contains(it.schedule)) })
        }
    }

    private fun showExperiences(experiences: List<ResumeExperienceTotal>) {
        // Entries without an experience value are left out of the choices, and the first selected
        // one is preselected.
        ChooseBottomSheetDialog(
            requireContext(),
            getString(R.string.resume_experience_title),
            experiences.mapNotNull { it.experience },
            experiences.firstOrNull { it.selected }?.experience,
            { it.name }
        ) { experience ->
            selectExperience(ResumeExperienceTotal(experience, true), experiences)
        }.show()
    }

    /**
     * Changes the given items in place: an item is marked selected exactly when its experience
     * equals the chosen one, so picking B from [A selected, B, C] leaves only B selected; the same
     * list is then handed to the view model.
     */
    private fun selectExperience(selectedTotal: ResumeExperienceTotal, experiences: List<ResumeExperienceTotal>) {
        experiences.forEach { item ->
            item.selected = item.experience == selectedTotal.experience
        }
        viewModel.setExperience(experiences)
    }

    // --- Диалоги ---

    fun <T> showMultipleChooseDialog(
        title: String,
        items: List<T>,
        selectedItems: Set<T>,
        itemText: (T) -> String,
        onSelectionChanged: (Set<T>) -> Unit
    ) {
        // Wraps the items in MultiChooseDialogData with the save label as button text and passes
        // the chosen set to onSelectionChanged unchanged.
        val context = requireContext()
        val data = MultiChooseDialogData(
            title = title,
            buttonText = getString(R.string.button_save),
            items = items,
            selectedItems = selectedItems,
        )
        MultiChooseBottomSheetDialog(context, data, itemText) { selected ->
            onSelectionChanged(selected)
        }.show()
    }
}
