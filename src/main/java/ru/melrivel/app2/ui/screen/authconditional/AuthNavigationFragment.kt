/*
 * Hosts the auth navigation screen, which has no content of its own besides a close button and
 * hands every decision to its view model. The view model is built from this screen's navigation
 * arguments. Once the view exists, the fragment registers a back-press callback and attaches the
 * view model as an observer of the view lifecycle. Both the system back press and the button tap
 * end up closing the flow through the view model.
 */
package ru.melrivel.app2.ui.screen.authconditional

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.navArgs
import auth.navigation.AuthNavigationFragmentArgs
import authnavigation.AuthNavigationViewModel
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.R
import ru.melrivel.app2.databinding.FragmentAuthNavigationBinding
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragment

class AuthNavigationFragment :
    BaseVMFragment<AuthNavigationViewModel, FragmentAuthNavigationBinding>() {

    private val navArgsLazy: NavArgsLazy<AuthNavigationFragmentArgs> = this.navArgs()
    override val viewModel: AuthNavigationViewModel by viewModel<AuthNavigationViewModelImpl> {
        // Arguments are passed in the order of the view model's constructor (source, then action).
        // A missing authAction wrapper yields a null action.
        parametersOf(navArgsLazy.value.source, navArgsLazy.value.authAction?.authAction)
    }
    override val binding: FragmentAuthNavigationBinding by viewBinding(FragmentAuthNavigationBinding::bind)
    override val layoutId: Int
        get() = R.layout.fragment_auth_navigation
    override val hasBackNavigation: Boolean = false

    private val backPressedCallback: OnBackPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.onBackClick()
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // add back press callback
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backPressedCallback
        )

        // This registration drives the view model's onStart and onResume hooks, which start the
        // auth flow.
        viewLifecycleOwner.lifecycle.addObserver(viewModel)
        binding.button.setOnClickListener {
            viewModel.onCloseClick()
        }
    }
}
