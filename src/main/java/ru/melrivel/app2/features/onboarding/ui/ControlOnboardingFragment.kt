/*
 * Control onboarding screen: it supplies its layout, uses the secondary button as the continue
 * action and abClose as the close button, and leaves all click and permission handling to the base
 * fragment.
 */
package ru.melrivel.app2.features.onboarding.ui

import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.melrivel.app2.components.ui.view.ActionButton
import ru.melrivel.app2.features.onboarding.R
import ru.melrivel.app2.features.onboarding.databinding.FragmentControlOnboardingBinding

class ControlOnboardingFragment : BaseOnboardingFragment<FragmentControlOnboardingBinding>() {

    /**
     * Bound from the fragment's view, so the getters below work only once the view exists, as they
     * do in onViewCreated.
     */
    override val binding by viewBinding(FragmentControlOnboardingBinding::bind)

    override val layoutId: Int get() {
        return R.layout.fragment_control_onboarding
    }

    override fun getActionButton(): ActionButton {
        return binding.secondaryButton
    }

    override fun getCloseButton(): View {
        return binding.abClose
    }
}
