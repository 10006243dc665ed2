/*
 * Variant B onboarding screen: it supplies its own layout, its action button as the continue
 * control and ibClose as the close icon; click wiring and the settings dialog come from the base
 * fragment.
 */
package ru.melrivel.app2.features.onboarding.ui

import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.melrivel.app2.components.ui.view.ActionButton
import ru.melrivel.app2.features.onboarding.R
import ru.melrivel.app2.features.onboarding.databinding.FragmentVariantBOnboardingBinding

class VariantBOnboardingFragment : BaseOnboardingFragment<FragmentVariantBOnboardingBinding>() {

    /**
     * Resolves against the fragment's view, so the getters must not be called before
     * onViewCreated.
     */
    override val binding by viewBinding(FragmentVariantBOnboardingBinding::bind)

    override val layoutId: Int get() {
        return R.layout.fragment_variant_b_onboarding
    }

    override fun getCloseIcon(): View {
        return binding.ibClose
    }

    override fun getActionButton(): ActionButton {
        return binding.actionButton
    }
}
