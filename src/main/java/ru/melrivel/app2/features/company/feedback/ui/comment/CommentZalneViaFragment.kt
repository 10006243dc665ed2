/*
 * Configures the shared long-text input screen for a company review's comment. Koin builds the
 * view model with the comment navigation argument as its parameter, and string resources supply
 * the title and hint.
 */
package ru.melrivel.app2.features.company.feedback.ui.comment

import androidx.navigation.fragment.navArgs
import ru.melrivel.app2.features.company.feedback.presentation.comment.CommentZalneViaViewModel
import ru.melrivel.app2.features.company.feedback.presentation.comment.CommentZalneViaViewModelImpl
import org.koin.androidx.viewmodel.ext.android.stateViewModel
import ru.melrivel.app2.features.company.feedback.R
import ru.melrivel.app2.shared.core.ui.input.BaseLongTextInputFragment
import org.koin.core.parameter.parametersOf

class CommentZalneViaFragment :
    BaseLongTextInputFragment() {
    override val viewModel: CommentZalneViaViewModel by stateViewModel<CommentZalneViaViewModelImpl> {
        parametersOf(navArgs.comment)
    }
    private val navArgs:
            CommentZalneViaFragmentArgs by
    navArgs()

    /**
     * Being lazy, getString runs only when the title is first read, after the fragment has a
     * context, and the text is then cached.
     */
    override val title: String by lazy {
        getString(
            R.string.feedback_company_review_comment_title
        )
    }
    override val hint: String by lazy {
        getString(R.string.feedback_company_review_comment_hint)
    }

}
