/*
 * Configures the shared long-text input screen for the advantages field of a company review. The
 * base fragment handles the input, and this class supplies the view model, its title and its hint.
 * Koin builds the view model with the advantages navigation argument as its parameter.
 */
package ru.melrivel.app2.features.company.feedback.ui.advantages

import ru.melrivel.app2.features.company.feedback.presentation.advantages.AdvantagesZalneViaViewModel
import ru.melrivel.app2.features.company.feedback.presentation.advantages.AdvantagesZalneViaViewModelImpl
import androidx.navigation.fragment.navArgs
import org.koin.androidx.viewmodel.ext.android.stateViewModel
import ru.melrivel.app2.features.company.feedback.R
import ru.melrivel.app2.shared.core.ui.input.BaseLongTextInputFragment
import org.koin.core.parameter.parametersOf

class AdvantagesZalneViaFragment :
    BaseLongTextInputFragment() {
    override val viewModel:
            AdvantagesZalneViaViewModel
            by stateViewModel<AdvantagesZalneViaViewModelImpl> {
                // This lambda runs only when viewModel is first read, so navArgs reads the
                // fragment's arguments at that point rather than at construction.
                parametersOf(navArgs.advantages)
            }
    private val navArgs: AdvantagesZalneViaFragmentArgs by navArgs()

    override val title: String by lazy {
        getString(
            R.string.feedback_company_review_advantages_title
        )
    }
    override val hint: String by lazy {
        getString(R.string.feedback_company_review_advantages_hint)
    }

}
