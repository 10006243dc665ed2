/*
 * Portfolio step of resume creation, built on BaseResumeFileFragmentV2 with its own title,
 * subtitle and button text. Koin creates the view model with the host activity, an optional id
 * from the navigation arguments and this fragment.
 */
package ru.melrivel.app2.features.resume.create.ui.portfolio

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import ru.melrivel.app2.features.resume.create.ui.portfolio.PortfolioResumeFragmentArgs
import org.koin.androidx.viewmodel.ext.android.stateViewModel
import org.koin.core.parameter.parametersOf
import search.filter2.SearchFilterSource
import ru.melrivel.app2.R
import ru.melrivel.app2.features.resume.create.presentation.portfolio.PortfolioResumeFileViewModelImpl
import ru.melrivel.app2.features.resume.create.ui.diploma.BaseResumeFileFragmentV2

internal class PortfolioResumeFragment : BaseResumeFileFragmentV2() {

    private val navArgs by navArgs<PortfolioResumeFragmentArgs>()

    override val viewModel: SearchFilterSource by stateViewModel<PortfolioResumeFileViewModelImpl> {
        parametersOf(
            requireActivity(),
            navArgs.id.takeIf { it >= 0 },
            this
        )
    }

    override val titleText: String
        get() = getString(R.string.text_placing_selection)

    override val subtitle: String
        get() = getString(R.string.text_resume_edit_screen_resume_portfolio_subtitle)

    override val buttonText: String
        get() = getString(R.string.button_next_title)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs after super.onViewCreated, so the base setup is done before the description view is
        // hidden.
        binding.tvDescription.visibility = View.GONE
    }
}
