/*
 * Hosts the onboarding step that shows the wanted position. It forwards taps on the back arrow,
 * the continue button, the position field and the close menu item to the view model, and fills the
 * field from the view model's position LiveData.
 */
package ru.melrivel.app2.features.onboardingv2.ui.position

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import ru.melrivel.app2.components.ui.viewbinding.viewBindingFragment
import ru.melrivel.app2.features.onboardingv2.R
import ru.melrivel.app2.features.onboardingv2.databinding.FragmentPositionOnboardingBinding
import ru.melrivel.app2.features.onboardingv2.presentation.position.PositionOnboardingFragmentViewModel
import ru.melrivel.app2.features.onboardingv2.presentation.position.PositionOnboardingFragmentViewModelImpl
import ru.melrivel.app2.features.onboardingv2.ui.base.BaseOnboardingFragment

class PositionOnboardingFragment : BaseOnboardingFragment<PositionOnboardingFragmentViewModel, FragmentPositionOnboardingBinding>() {
	/**
	 * Koin resolves this lazily on first access, in onViewCreated, where requireActivity() is
	 * available. The activity and this fragment are passed as parameters.
	 */
	override val viewModel: PositionOnboardingFragmentViewModel by viewModel<PositionOnboardingFragmentViewModelImpl> { parametersOf(requireActivity(), this) }

	override val binding: FragmentPositionOnboardingBinding by viewBindingFragment { FragmentPositionOnboardingBinding.bind(requireView()) }

	override val layoutResId: Int = R.layout.fragment_position_onboarding

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Without this call the menu callbacks below are never invoked.
		setHasOptionsMenu(true)

		with(binding) {
			toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
			// An empty string clears any title the toolbar would otherwise show.
			toolbar.title = String()
			btnContinue.setOnClickListener { viewModel.onNextClick() }
			etWantedPosition.setOnClickListener { viewModel.onPositionClick() }
		}

		// Tied to the view lifecycle, so updates stop once the view and its binding are destroyed.
		viewModel.position.observe(viewLifecycleOwner) { position ->
			binding.etWantedPosition.setText(position)
		}
	}

	override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
		inflater.inflate(R.menu.menu_onboarding, menu)
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean =
		when (item.itemId) {
			// True marks the close item as handled; other items return false so other handlers can
			// process them.
			R.id.close_onboarding -> {
				viewModel.onCloseClick()
				true
			}
			else -> false
		}
}
