/*
 * Configures the shared long-text input screen for the disadvantages field of a company review.
 * The base fragment handles the input, and this class passes the disadvantage navigation argument
 * to the view model that Koin builds. It also supplies the title and hint text.
 */
package ru.melrivel.app2.features.company.feedback.ui.disadvantages

import androidx.navigation.fragment.navArgs
import ru.melrivel.app2.features.company.feedback.ui.disadvantages.DisadvantagesZalneViaFragmentArgs
import ru.melrivel.app2.features.company.feedback.presentation.disadvantages.DisadvantagesZalneViaViewModel
import ru.melrivel.app2.features.company.feedback.presentation.disadvantages.DisadvantagesZalneViaViewModelImpl
import org.koin.androidx.viewmodel.ext.android.stateViewModel
import ru.melrivel.app2.features.company.feedback.R
import ru.melrivel.app2.shared.core.ui.input.BaseLongTextInputFragment
import org.koin.core.parameter.parametersOf

class DisadvantagesZalneViaFragment :
    BaseLongTextInputFragment() {
    override val viewModel:
            DisadvantagesZalneViaViewModel
            by stateViewModel<DisadvantagesZalneViaViewModelImpl> {
                parametersOf(navArgs.disadvantage)
            }
    /**
     * navArgs() reads the fragment's arguments on first access and throws if they are missing, so
     * this screen must be opened through navigation with them supplied.
     */
    private val navArgs: DisadvantagesZalneViaFragmentArgs by navArgs()

    override val title: String by lazy {
        getString(
            R
                .string
                .feedback_company_review_disadvantages_title
        )
    }
    override val hint: String by lazy {
        getString(R.string.feedback_company_review_disadvantages_hint)
    }

}
