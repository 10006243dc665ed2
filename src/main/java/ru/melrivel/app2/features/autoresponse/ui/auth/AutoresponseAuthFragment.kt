/*
 * Hosts the autoresponse sign-in screen and builds its view model from the navigation arguments.
 * Both the system back press and the close button go to the view model's onBackClick. The view
 * model observes the view lifecycle, not the fragment's.
 */
package ru.melrivel.app2.features.autoresponse.ui.auth

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.navArgs
import app.ui.listeners.AutoresponseAuthFragmentArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.features.autoresponse.R
import ru.melrivel.app2.features.autoresponse.databinding.FragmentAutoresponseAuthBinding
import ru.melrivel.app2.features.autoresponse.presentation.auth.AutoresponseAuthViewModelImpl
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragment
import ru.melrivel.app2.components.ui.viewbinding.viewBindingFragment
import app.navigation4.VacancyScreen

class AutoresponseAuthFragment : BaseVMFragment<VacancyScreen, FragmentAutoresponseAuthBinding>() {

    /**
     * Koin builds AutoresponseAuthViewModelImpl with the resume data and source. navArgs is
     * declared below this property, but it is read only when this lazy delegate first runs.
     */
    override val viewModel: VacancyScreen by viewModel<AutoresponseAuthViewModelImpl> {
        parametersOf(navArgs.resumeData, navArgs.autoresponseSource)
    }

    override val binding: FragmentAutoresponseAuthBinding by viewBindingFragment(FragmentAutoresponseAuthBinding::bind)

    private val navArgs by navArgs<AutoresponseAuthFragmentArgs>()

    override val layoutId: Int
        get() = R.layout.fragment_autoresponse_auth

    /**
     * The callback is enabled from creation, so back presses on this screen reach onBackClick
     * instead of the default handling.
     */
    private val onBackPressedCallback = object :
        OnBackPressedCallback(true /* enabled by default */) {
        override fun handleOnBackPressed() {
            viewModel.onBackClick()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Because the callback is tied to viewLifecycleOwner, it is removed when the view is
        // destroyed, and recreating the view does not stack duplicate callbacks.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            onBackPressedCallback
        )
        viewLifecycleOwner.lifecycle.addObserver(viewModel)
        binding.closeButton.setOnClickListener {
            viewModel.onBackClick()
        }
    }

}
