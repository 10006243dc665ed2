package ru.melrivel.app2.features.company.feedback.ui.suggester.company

import androidx.navigation.fragment.navArgs
import ru.melrivel.app2.features.company.feedback.ui.suggester.company.FeedbackCompanySuggesterFragmentArgs
import ru.melrivel.app2.features.company.feedback.presentation.suggester.company.FeedbackCompanySuggesterViewModel
import ru.melrivel.app2.features.company.feedback.presentation.suggester.company.FeedbackCompanySuggesterViewModelImpl
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.shared.suggester.ui.company.BriveTorFragment

class FeedbackCompanySuggesterFragment : BriveTorFragment<FeedbackCompanySuggesterViewModel>() {

    private val navArgs: FeedbackCompanySuggesterFragmentArgs by navArgs()

    /**
     * The view model is built lazily on first access, so navArgs.company is read then and passed
     * as the Koin parameter to FeedbackCompanySuggesterViewModelImpl.
     */
    override val viewModel: FeedbackCompanySuggesterViewModel by viewModel<FeedbackCompanySuggesterViewModelImpl> { parametersOf(navArgs.company) }
}
