/*
 * Hosts the professional industry Compose screen in a fragment whose view model comes from Koin.
 * onCreateView wraps ProfessionalIndustryScreen in ComposeTheme and sends back clicks to the nav
 * controller. On every resume the fragment looks up a Koin scope by a fixed id and pops itself if
 * that scope is gone or closed.
 */
package ru.melrivel.app2.features.professional.areas.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView

import androidx.navigation.fragment.findNavController
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject

import ru.melrivel.app2.components.ui.compose.theme.ComposeTheme
import ru.melrivel.app2.features.professional.areas.presentation.industry.ProfessionalIndustryViewModelImpl
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMComposeFragment

internal class ProfessionalIndustryFragment : BaseVMComposeFragment<ProfessionalIndustryViewModelImpl>() {
    /**
     * inject() resolves lazily, on first access during composition.
     */
    override val viewModel: ProfessionalIndustryViewModelImpl by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        return ComposeView(requireContext()).apply {
            setContent {
                ComposeTheme {
                    ProfessionalIndustryScreen(
                        viewModel = viewModel,
                        onClickBack = { findNavController().popBackStack() }
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Leave the screen when the professional areas scope is missing or already closed
        val mProfessionalAreasScope = getKoin().getScopeOrNull("professional areas scope id")
        if (mProfessionalAreasScope == null || mProfessionalAreasScope.closed) {
            findNavController().popBackStack()
        }
    }

}
