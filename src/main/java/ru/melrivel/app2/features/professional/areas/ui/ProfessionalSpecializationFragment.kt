/*
 * Shows the specialization picker as a Compose screen inside a fragment. The view model comes from
 * Koin with the navigation argument treeRoot as its parameter, and the same instance goes both to
 * the base class and to the screen. The screen also gets a back callback that pops the back stack.
 * Each time the fragment resumes, it checks a named Koin scope and leaves the screen if that scope
 * is gone.
 */
package ru.melrivel.app2.features.professional.areas.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.profession.ProfessionalSpecializationFragmentArgs
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.components.ui.compose.theme.ComposeTheme
import ru.melrivel.app2.features.professional.areas.presentation.specialization.ProfessionalSpecializationViewModelImpl
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMComposeFragment

class ProfessionalSpecializationFragment : BaseVMComposeFragment<ProfessionalSpecializationViewModelImpl>() {
    private val args by navArgs<ProfessionalSpecializationFragmentArgs>()
    /**
     * inject is lazy, so args.treeRoot is read only when viewModelImpl is first accessed, not
     * while the fragment is being constructed.
     */
    private val viewModelImpl by inject<ProfessionalSpecializationViewModelImpl> {
        parametersOf(args.treeRoot)
    }

    /**
     * Returns the injected instance rather than creating another, so code using viewModel through
     * the base type works on the view model that the screen renders.
     */
    override val viewModel: ProfessionalSpecializationViewModelImpl get() = viewModelImpl

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The back callback passed to the screen pops this fragment off the navigation stack.
        return ComposeView(requireContext()).apply {
            setContent {
                ComposeTheme {
                    ProfessionalSpecializationScreen(
                        viewModelImpl
                    ) { findNavController().popBackStack() }
                }
            }
        }
    }

    /**
     * This check runs on every resume, not once at creation, so coming back to this screen after
     * the scope was closed also leaves it.
     */
    override fun onResume() {
        super.onResume()
        // Leave the screen when the professional areas scope is missing or already closed
        val scope = getKoin().getScopeOrNull("professional areas scope id")
        if (scope == null || scope.closed) {
            findNavController().popBackStack()
        }
    }
}
