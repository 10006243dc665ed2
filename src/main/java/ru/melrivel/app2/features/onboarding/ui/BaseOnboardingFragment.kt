/*
 * Shared base for onboarding screens: it gets a Koin view model built from the hosting activity
 * and this fragment, sends taps on subclass-supplied views to the view model's continue and close
 * handlers, and shows a permission-settings dialog whenever the view model reports a denial.
 * onViewCreated is final, so subclasses change behaviour only through the view getters.
 */
package ru.melrivel.app2.features.onboarding.ui

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import ru.melrivel.app2.shared.alert.permission.setting.AlertPermissionSetting
import contract.OnboardingViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.components.ui.view.ActionButton
import ru.melrivel.app2.features.onboarding.presentation.OnboardingViewModelImpl
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragment

abstract class BaseOnboardingFragment<VB : ViewBinding> : BaseVMFragment<OnboardingViewModel, VB>() {

    override val viewModel: OnboardingViewModel by viewModel<OnboardingViewModelImpl> {
        parametersOf(requireActivity(), this)
    }
    /**
     * Built on the first denial event and then reused; the isShowing check stops repeated events
     * from opening it again.
     */
    private val settingDialog by lazy {
        AlertPermissionSetting(
            requireContext()
        ).create()
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getActionButton().setOnClickListener { viewModel.onContinueClick() }

        getCloseIcon()?.setOnClickListener { viewModel.onCloseClick() }

        getCloseButton()?.setOnClickListener { viewModel.onCloseClick() }

        viewModel.getPermissionDeniedEvent().observe(viewLifecycleOwner) {
            if (settingDialog.isShowing.not()) {
                settingDialog.show()
            }
        }

        // Сообщаем системе, что экран полностью отрисован
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            requireActivity().reportFullyDrawn()
        }
    }

    /**
     * Both default to null, which the safe calls in onViewCreated treat as "attach no listener".
     */
    open fun getCloseIcon(): View? = null
    open fun getCloseButton(): View? = null
    abstract fun getActionButton(): ActionButton
}
