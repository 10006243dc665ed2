/*
 * Drives the onboarding step where the user enters a wanted position. The view model is resolved
 * by Koin with this activity and fragment. The layout id is handed to the base class, and the
 * binding is bound lazily to the created view. The toolbar navigation icon, the continue button
 * and the close menu item all call onNextClick. Tapping the field calls onPositionClick. Later
 * position values are written back into the field.
 */
package ru.melrivel.app2.features.onboarding.ui.position

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.components.ui.viewbinding.viewBindingFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.melrivel.app2.R
import ru.melrivel.app2.features.onboarding.databinding.FragmentPositionOnboardingBinding
import ru.melrivel.app2.features.onboarding.presentation.position.PositionOnboardingFragmentViewModelImpl
import ru.melrivel.app2.features.onboarding.ui.base.BaseOnboardingFragment

class PositionOnboardingFragment :
    BaseOnboardingFragment<PositionOnboardingFragmentViewModelImpl, FragmentPositionOnboardingBinding>() {

    override val viewModel: PositionOnboardingFragmentViewModelImpl by viewModel<PositionOnboardingFragmentViewModelImpl> {
        // The activity and this fragment are passed as Koin parameters, in that order, to build
        // the view model.
        parametersOf(requireActivity(), this)
    }

    override val binding: FragmentPositionOnboardingBinding by viewBindingFragment {
        // Uses requireView, so the binding can only be read once the view exists.
        FragmentPositionOnboardingBinding.bind(requireView())
    }

    override val onboardingLayoutRes: Int = R.layout.fragment_position_onboarding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without this call, onCreateOptionsMenu is not invoked and the close item never appears.
        setHasOptionsMenu(true)
        // Back navigation advances the flow like the continue button does.
        binding.toolbar.setNavigationOnClickListener { viewModel.onNextClick() }
        binding.toolbar.title = ""
        binding.btnContinue.setOnClickListener { viewModel.onNextClick() }
        binding.etWantedPosition.setOnClickListener { viewModel.onPositionClick() }

        // Observing with viewLifecycleOwner ties updates to the view's lifetime, so a destroyed
        // view gets no setText calls.
        viewModel.position.observe(viewLifecycleOwner) { position ->
            binding.etWantedPosition.setText(position)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_onboarding, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Closing onboarding takes the same path as continuing.
            R.id.close_onboarding -> {
                viewModel.onNextClick()
                true
            }
            else -> {
                // Returning false leaves unknown items to other handlers.
                false
            }
        }
    }
}
