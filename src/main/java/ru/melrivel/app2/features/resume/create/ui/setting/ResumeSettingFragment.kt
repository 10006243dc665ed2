/*
 * Shows and edits a resume's visibility settings: a radio group chooses the audience and four
 * switches hide birthdate, contacts, full name and last work. User input is written into the view
 * model's LiveData fields, and observers copy those fields back into the widgets, so the screen is
 * redrawn from view-model state. The save button hands off to the view model, and isLoading swaps
 * the form for a progress indicator.
 */
package ru.melrivel.app2.features.resume.create.ui.setting

import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.androidx.viewmodel.ext.android.stateViewModel
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.components.models.resume.VisibilitySetting
import ru.melrivel.app2.features.resume.create.R
import ru.melrivel.app2.features.resume.create.databinding.FragmentResumeSettingBinding
import ru.melrivel.app2.features.resume.create.presentation.setting.SettingFragmentViewModelImpl
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragment
import app.resume.setting.ResumeVisibilityListener

class ResumeSettingFragment : BaseVMFragment<SettingFragmentViewModelImpl, FragmentResumeSettingBinding>() {
    override val layoutId = R.layout.fragment_resume_setting

    override val binding: FragmentResumeSettingBinding by viewBinding(FragmentResumeSettingBinding::bind)

    override val viewModel: SettingFragmentViewModelImpl by stateViewModel {
        // Koin passes this string as the view model's constructor parameter, alongside the saved
        // state.
        parametersOf("EDIT-RESUME-FORM-ACCESS-SETTINGS")
    }

    override val hasBackNavigation: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        // Listeners are attached before observers, so the first values pushed by the observers
        // reach the listeners. Each listener writes back the value it was given, so nothing
        // changes.
        initObservers()
    }

    private fun initView() {
        with(binding) {
            groupVisibility.setOnCheckedChangeListener(ResumeVisibilityListener(this@ResumeSettingFragment))

            // The R8-merged listeners' kind 1 inline (those dispatchers are over screens that are
            // out): each switch stores its state under its key of the view model's saved state.
            switchAge.setOnCheckedChangeListener { _, isChecked -> viewModel.hiddenBirthdate.value = isChecked }
            // A switch notifies its listener only when its checked state actually changes. Because
            // the observers below assign the same value that was just stored, a toggle does not
            // loop back and forth.
            switchContacts.setOnCheckedChangeListener { _, isChecked -> viewModel.hiddenContacts.value = isChecked }
            switchFullName.setOnCheckedChangeListener { _, isChecked -> viewModel.hiddenFullName.value = isChecked }
            switchLastWork.setOnCheckedChangeListener { _, isChecked -> viewModel.hiddenLastWork.value = isChecked }

            btnSave.setOnClickListener {
                // The view model closes the screen once the save completes (navigator.goBack()).
                viewModel.saveSettings()
            }
        }
    }

    private fun initObservers() {
        with(viewModel) {

            visibilitySetting.observe(viewLifecycleOwner) { setting ->
                val id = when (setting) {
                    VisibilitySetting.ALL -> R.id.rbVisibilityAll
                    VisibilitySetting.REGISTERED -> R.id.rbVisibilityRegistered
                    VisibilitySetting.RESPONDED -> R.id.rbVisibilityResponded
                    else -> throw NoWhenBranchMatchedException()
                }

                // RadioGroup.check notifies the listener set in initView only when the checked id
                // differs, just as a tap would.
                binding.groupVisibility.check(id)
            }

            hiddenBirthdate.observe(viewLifecycleOwner) {
                binding.switchAge.isChecked = it
            }

            hiddenContacts.observe(viewLifecycleOwner) {
                binding.switchContacts.isChecked = it
            }

            hiddenFullName.observe(viewLifecycleOwner) {
                binding.switchFullName.isChecked = it
            }

            hiddenLastWork.observe(viewLifecycleOwner) {
                binding.switchLastWork.isChecked = it
            }

            isLoading.observe(viewLifecycleOwner) {
                with(binding) {
                    // For example, isLoading true gives progress VISIBLE and content GONE, so
                    // exactly one of the two is shown.
                    val progressVisibility = if (it) View.VISIBLE else View.GONE
                    val contentVisibility = if (!it) View.VISIBLE else View.GONE

                    content.visibility = contentVisibility
                    progress.visibility = progressVisibility
                }
            }
        }
    }
}
