/*
 * Hosts the professional areas Compose screen and gets its view model from Koin with resumeId from
 * the navigation arguments. The fragment also ties the lifetime of the named Koin scope to itself.
 * The scope is closed in onDestroy unless the activity is being recreated. onResume leaves the
 * screen when the scope is missing or closed, so the screen never runs without it.
 */
package ru.melrivel.app2.features.professional.areas.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.profession.ProfessionalAreasFragmentArgs
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.components.ui.compose.theme.ComposeTheme
import ru.melrivel.app2.features.professional.areas.presentation.professional.areas.ProfessionalAreasViewModelImpl
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMComposeFragment

class ProfessionalAreasFragment :
    BaseVMComposeFragment<ProfessionalAreasViewModelImpl>() {

    private val navArgs by navArgs<ProfessionalAreasFragmentArgs>()

    /**
     * The injection is lazy, so navArgs is resolved only on first access to viewModel, after the
     * arguments are set.
     */
    override val viewModel: ProfessionalAreasViewModelImpl by inject(
        parameters = { parametersOf(navArgs.resumeId) }
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            ComposeTheme {
                ProfessionalAreasScreen(
                    impl = viewModel,
                    onBackClick = { findNavController().popBackStack() }
                )
            }
        }
    }
    
    override fun onDestroy() {
        val scope = getKoin().getScopeOrNull("professional areas scope id")
        // During a configuration change the scope stays open for the recreated fragment; a null
        // activity makes the check true, so the scope is closed.
        if (scope != null && !scope.closed && activity?.isChangingConfigurations != true) {
            scope.close()
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        val scope = getKoin().getScopeOrNull("professional areas scope id")
        if (scope == null || scope.closed) {
            // A missing or closed scope means the view model's dependencies are gone, so the
            // fragment pops itself instead of showing the screen.
            findNavController().popBackStack()
        }
    }
}
