package ru.melrivel.app2.features.resume.create.ui.setting

import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import listeners.CheckedChangeForwarder
import listeners.CheckedChangeHandler
import listeners2.SwitchCheckListener
import listeners2.ToggleCheckListener
import org.koin.androidx.viewmodel.ext.android.stateViewModel
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.components.models.resume.VisibilitySetting
import ru.melrivel.app2.features.resume.create.R
import ru.melrivel.app2.features.resume.create.databinding.FragmentResumeSettingBinding
import ru.melrivel.app2.features.resume.create.presentation.setting.SettingFragmentViewModelImpl
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragment
import app.resume.setting.ResumeVisibilityListener

class ResumeSettingFragment : BaseVMFragment<Any, FragmentResumeSettingBinding>() {
    override val layoutId = R.layout.fragment_resume_setting

    override val binding: FragmentResumeSettingBinding by viewBinding(FragmentResumeSettingBinding::bind)

    override val viewModel: SettingFragmentViewModelImpl by stateViewModel {
        // This string is passed to the view model as its Koin parameter; stateViewModel also gives
        // it a SavedStateHandle, so its state can survive process recreation.
        parametersOf("EDIT-RESUME-FORM-ACCESS-SETTINGS")
    }

    override fun hasBackNavigation(): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        initObservers()
    }

    private fun initView() {
        with(binding) {
            rgVisibility.setOnCheckedChangeListener(ResumeVisibilityListener(this@ResumeSettingFragment))

            swBirthdate.setOnCheckedChangeListener(SwitchCheckListener(this@ResumeSettingFragment, 1))
            swContacts.setOnCheckedChangeListener(ToggleCheckListener(this@ResumeSettingFragment, 1))
            swFullName.setOnCheckedChangeListener(CheckedChangeHandler(this@ResumeSettingFragment, 1))
            swLastWork.setOnCheckedChangeListener(CheckedChangeForwarder(this@ResumeSettingFragment, 1))

            abgSaving.setOnClickListener {
                viewModel.saveSettings()
                // The fragment is removed right after saveSettings is called, without waiting for
                // isLoading or any save result.
                removeFragment()
            }
        }
    }

    private fun initObservers() {
        with(viewModel) {

            visibilitySetting.observe(viewLifecycleOwner) { setting ->
                val id = when (setting) {
                    VisibilitySetting.PUBLIC -> R.id.rbtAll
                    VisibilitySetting.AUTHORIZED -> R.id.rbtAuth
                    VisibilitySetting.NOBODY -> R.id.rbtOnlyEmployer
                    else -> throw NoWhenBranchMatchedException()
                }

                // Checking the radio button programmatically fires the listener set on
                // rgVisibility, so an observed value is passed back to ResumeVisibilityListener as
                // if the user had chosen it.
                binding.rgVisibility.check(id)
            }

            hiddenBirthdate.observe(viewLifecycleOwner) {
                // Setting isChecked here likewise triggers the switch's checked-change listener,
                // so each observed value is passed back through the listener set in initView.
                binding.swBirthdate.isChecked = it
            }

            hiddenContacts.observe(viewLifecycleOwner) {
                binding.swContacts.isChecked = it
            }

            hiddenFullName.observe(viewLifecycleOwner) {
                binding.swFullName.isChecked = it
            }

            hiddenLastWork.observe(viewLifecycleOwner) {
                binding.swLastWork.isChecked = it
            }

            isLoading.observe(viewLifecycleOwner) {
                with(binding) {
                    // Progress and content are always shown in opposite states, so exactly one of
                    // them is visible at a time.
                    val progressVisibility = if (it) View.VISIBLE else View.GONE
                    val contentVisibility = if (!it) View.VISIBLE else View.GONE

                    content.visibility = contentVisibility
                    progress.visibility = progressVisibility
                }
            }
        }
    }
}
