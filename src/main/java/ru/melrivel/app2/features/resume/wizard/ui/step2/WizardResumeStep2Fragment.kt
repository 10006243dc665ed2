/*
 * Runs the second step of the resume wizard: personal details, desired position, salary,
 * experience and education level. The view model is built through Koin from the navigation
 * arguments. LiveData observers copy its state into the input views, and click, check and text
 * listeners send user actions back to it. Event streams open the date picker and the experience
 * and education dialogs, and whatever is picked there goes back to the view model. A map of field
 * errors is written into the matching input layouts, and the back button is routed to the view
 * model.
 */
package ru.melrivel.app2.features.resume.wizard.ui.step2

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.widget.addTextChangedListener
import androidx.navigation.fragment.navArgs
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import ru.melrivel.app2.components.ui.view.datepicker.DatePickerBottomSheetDialog
import dates.DateUtils
import dialogs.showRadioButtonsDialog
import ru.melrivel.app2.components.ui.extensions.hideKeyboard
import ru.melrivel.app2.components.ui.dialogs.ChooseBottomSheetDialog
import textwatcher.SalaryTextWatcher
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.features.resume.create.ui.education.items.EducationLevelItem
import ru.melrivel.app2.components.models.education.DataEducationLevel
import ru.melrivel.app2.components.models.experience.DataExperience
import ru.melrivel.app2.components.models.profile.DataGender
import ru.melrivel.app2.components.ui.lists.items.SelectableData
import ru.melrivel.app2.features.resume.wizard.R
import ru.melrivel.app2.features.resume.wizard.databinding.FragmentWizardResumeStep2Binding
import ru.melrivel.app2.features.resume.wizard.presentation.step2.WizardResumeStep2FragmentViewModelImpl
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragment
import ru.melrivel.app2.components.ui.viewbinding.viewBindingFragment
import ru.melrivel.app2.features.resume.create.ui.suggesters.items.ResumeExperienceItem
import ru.melrivel.app2.features.resume.create.domain.entity.position.ResumeExperienceTotal
import step2.WizardResumeStep2FragmentArgs
import ru.melrivel.app2.features.resume.wizard.presentation.step2.WizardResumeStep2FragmentViewModel

internal class WizardResumeStep2Fragment : BaseVMFragment<WizardResumeStep2FragmentViewModelImpl, FragmentWizardResumeStep2Binding>() {

    private val navArgs: WizardResumeStep2FragmentArgs by navArgs()

    /**
     * Koin passes these values by position, so their order (resume, hasFilledData,
     * isProgressNeeded) must match the parameters the view model definition reads.
     */
    override val viewModel: WizardResumeStep2FragmentViewModelImpl by viewModel<WizardResumeStep2FragmentViewModelImpl> {
        parametersOf(
            navArgs.resume,
            navArgs.hasFilledData,
            navArgs.isProgressNeeded
        )
    }

    override val layoutId: Int = R.layout.fragment_wizard_resume_step2

    override val binding: FragmentWizardResumeStep2Binding by viewBindingFragment(FragmentWizardResumeStep2Binding::bind)

    /**
     * The callback is enabled from creation, so every back press goes to onBackClick instead of
     * the default pop.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.onBackClick()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registering against viewLifecycleOwner removes the callback when the view is destroyed,
        // so a recreated view does not stack a second handler.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)

        // Progress and content are mutually exclusive, and the keyboard is hidden whenever loading
        // starts so it does not cover the spinner.
        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            binding.progress.visibility = if (isLoading) View.VISIBLE else View.GONE
            binding.content.visibility = if (isLoading) View.GONE else View.VISIBLE
            if (isLoading) {
                binding.root.hideKeyboard()
            }
        }

        viewModel.birthDate.observe(viewLifecycleOwner) {
            // A null date yields setText(null) and empties the field; otherwise the date is shown
            // as dd.MM.yyyy.
            binding.etBirthDate.setText(it?.run { DateUtils.format(it, "dd.MM.yyyy") })
        }
        viewModel.region.observe(viewLifecycleOwner) {
            binding.etCity.setText(it)
        }
        viewModel.citizenship.observe(viewLifecycleOwner) {
            binding.etCitizenship.setText(it)
        }
        viewModel.hasPermission.observe(viewLifecycleOwner) {
            // The checkbox is written only when it differs from the model, so a value that came
            // from the listener below is not written back onto itself.
            if (binding.cbHasWorkPermissions.isChecked != it) binding.cbHasWorkPermissions.isChecked = it
        }
        viewModel.hasCitizenshipPermission.observe(viewLifecycleOwner) {
            binding.cbHasWorkPermissions.visibility = if (it) View.VISIBLE else View.GONE
        }

        viewModel.position.observe(viewLifecycleOwner) {
            binding.etWantedVacancy.setText(it)
        }

        viewModel.errors.observe(viewLifecycleOwner, ::processFieldErrors)

        viewModel.salary.observe(viewLifecycleOwner) {
            // The field text may contain whitespace inserted by the phone mask
            if ((it?.trim() ?: "") != binding.etSalary.text?.filterNot(Char::isWhitespace)?.toString()?.trim()) {
                binding.etSalary.setText(it)
            }
        }

        viewModel.titleRes.observe(viewLifecycleOwner) {
            binding.tvTitle.setText(getString(it))
        }

        viewModel.gender.observe(viewLifecycleOwner, ::onGenderChanged)

        viewModel.experience.observe(viewLifecycleOwner) {
            binding.etExperience.setText(it?.name)
        }

        viewModel.educationLevel.observe(viewLifecycleOwner) {
            binding.etEducationLevel.setText(it?.name)
        }

        viewModel.experienceEvent.observe(viewLifecycleOwner, ::showExperiences)
        viewModel.educationEvent.observe(viewLifecycleOwner, ::showEducationLevels)

        viewModel.datePickerEvent.observe(viewLifecycleOwner) {
            DatePickerBottomSheetDialog(requireContext()).apply {
                it.maxDate?.let { maxDate -> datePickerView.maxDate = maxDate }
                it.currentDate?.let { currentDate -> datePickerView.setCurrentDate(currentDate) }
                // The dialog reports day, month, year, and the view model receives them reordered
                // as year, month, day.
                onSaveDateClickListener = { day, month, year -> viewModel.onDateSelected(year, month, day) }
            }.show()
        }

        // Each listener clears the layout's error as soon as its field holds some text.
        binding.etBirthDate.addClearErrorListener(binding.tilBirthDate)
        binding.etCity.addClearErrorListener(binding.tilCity)
        binding.etCitizenship.addClearErrorListener(binding.tilCitizenship)
        binding.etWantedVacancy.addClearErrorListener(binding.tilWantedVacancy)
        binding.etEducationLevel.addClearErrorListener(binding.tilEducationLevel)
        binding.etExperience.addClearErrorListener(binding.tilExperience)

        binding.etBirthDate.setOnClickListener { viewModel.onBirthDateClick() }
        binding.ivClear.setOnClickListener { viewModel.onBirthDateClearClick() }
        binding.etCity.setOnClickListener { viewModel.onRegionClick() }
        binding.etCitizenship.setOnClickListener { viewModel.onCitizenshipClick() }
        // The position picker opens only while the view reports itself clickable, so making the
        // field non-clickable disables it without removing the listener.
        binding.etWantedVacancy.setOnClickListener { if (it.isClickable) viewModel.onPositionClick() }
        binding.tilBirthDate.setEndIconOnClickListener { viewModel.onBirthDateClearClick() }
        binding.etGender.setOnClickListener {
            // Every DataGender entry is offered with the current value preselected; the label
            // lambda shows the male string for MALE and the female string for any other entry.
            ChooseBottomSheetDialog(requireContext(), getString(R.string.final_resume_input_gender), DataGender.entries, viewModel.gender.value,
                { getString(if (it == DataGender.MALE) R.string.resume_wizard_gender_male else R.string.resume_wizard_gender_female) }) { viewModel.onGenderSelected(it) }.show()
        }
        binding.tilGender.setEndIconOnClickListener { viewModel.clearGender() }
        binding.tilCity.setEndIconOnClickListener { viewModel.onRegionClearClick() }
        binding.tilCitizenship.setEndIconOnClickListener { viewModel.onCitizenshipClearClick() }
        binding.cbHasWorkPermissions.setOnCheckedChangeListener { _, isChecked ->
            viewModel.onHasPermissionChanged(isChecked)
        }
        binding.tilWantedVacancy.setEndIconOnClickListener { viewModel.onPositionClearClick() }
        binding.btnContinue.setOnClickListener { viewModel.onContinueClick() }
        binding.btnContinue.setText(
            if (navArgs.resumeId != -1) R.string.wizard_resume_step2_save else R.string.wizard_resume_step2_next
        )
        binding.etSalary.addTextChangedListener(
            SalaryTextWatcher(binding.etSalary, object : SalaryTextWatcher.ValueListener {
                // Only the extracted value is forwarded; the formatted text stays in the field and
                // the model never stores it.
                override fun onValueChanged(extractedValue: String, formattedValue: String) = viewModel.onSalaryChanged(extractedValue)
            }).apply {
                // The watcher is switched on before it is attached, so the first keystroke is
                // already formatted and reported.
                active = true
            }
        )
        binding.tilSalary.setEndIconOnClickListener { viewModel.onSalaryClearClick() }

        binding.etSalary.addClearErrorListener(binding.tilSalary)
        // Typing in the experience field clears its own error.
        binding.etExperience.addClearErrorListener(binding.tilExperience)

        binding.tilExperience.setEndIconOnClickListener { viewModel.clearExperience() }
        binding.etExperience.setOnClickListener { viewModel.onExperienceClick() }

        // Typing in the education level field likewise clears its own error.
        binding.etEducationLevel.addClearErrorListener(binding.tilEducationLevel)

        binding.tilEducationLevel.setEndIconOnClickListener { viewModel.clearEducationLevel() }
        binding.etEducationLevel.setOnClickListener { viewModel.onEducationLevelClick() }
    }

    private fun TextInputEditText.addClearErrorListener(textField: TextInputLayout) {
        // Clearing the text leaves any error in place; only non-empty input removes it.
        addTextChangedListener { s -> if (!s.isNullOrEmpty()) textField.error = null }
    }

    /**
     * Each entry in the map is applied on its own, so fields missing from the map keep whatever
     * error they showed before.
     */
    private fun processFieldErrors(errors: Map<WizardResumeStep2Field, String?>) {
        errors.forEach { (field, error) ->
            // Each field position maps to its input layout
            val textField = when (field.ordinal) {
                0 -> binding.tilBirthDate
                1 -> binding.tilCity
                2 -> binding.tilCitizenship
                3 -> binding.tilWantedVacancy
                4 -> binding.tilSalary
                5 -> binding.tilExperience
                6 -> binding.tilEducationLevel
                else -> throw NoWhenBranchMatchedException()
            }
            textField.error = error
            // Error mode is always enabled, so the layout keeps its error view even when the
            // message is cleared.
            textField.isErrorEnabled = true
            // The test error?.isBlank() != false is true for null and for blank text. So null or
            // "" hides the error view, while a message such as "Required" shows it. The !! throws
            // if the layout has no textinput_error child.
            textField.findViewById<View>(R.id.textinput_error)!!.visibility = if (error?.isBlank() != false) View.GONE else View.VISIBLE
        }
    }

    private fun onGenderChanged(gender: DataGender?) {
        // A non-null gender is shown through its string resource, and null falls through to an
        // empty field.
        gender?.run {
            binding.etGender.setText(
                when (gender) {
                    DataGender.MALE -> R.string.resume_wizard_gender_male
                    DataGender.FEMALE -> R.string.resume_wizard_gender_female
                }
            )
        } ?: binding.etGender.setText("")
    }

    /**
     * Each SelectableData becomes a row that keeps its selected flag, so the current choice is
     * shown as checked.
     */
    private fun showExperiences(experiences: List<SelectableData<DataExperience>>) {
        showRadioButtonsDialog(
            requireContext(),
            experiences,
            getString(R.string.resume_wizard_step2_title_experience),
        ) { item ->
            ResumeExperienceItem(ResumeExperienceTotal(item.data, item.isSelected)) { experience ->
                viewModel.onExperienceSelected(experience)
                // The choice is passed to the view model first, and then the dialog is closed
                // through the lambda's receiver.
                dismiss()
            }
        }
    }

    private fun showEducationLevels(educations: List<SelectableData<DataEducationLevel>>) {
        // This mirrors showExperiences: each education level becomes a radio row, and tapping one
        // forwards the level and closes the dialog.
        showRadioButtonsDialog(
            requireContext(),
            educations,
            getString(R.string.resume_wizard_step2_title_education)
        ) { item ->
            EducationLevelItem(item.isSelected, item.data) { level ->
                viewModel.onEducationLevelSelected(level)
                dismiss()
            }
        }
    }
}
