package ru.melrivel.app2.shared.ratingui.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ru.melrivel.app2.shared.ratingui.ui.feedback.RatingFeedbackFragmentViewModelImpl

val ratingFeedbackModule = module {

    // Parameters are positional: the key comes first and the rating second, so callers must pass
    // them in that order.
    viewModel { (fragmentRequestKey: String, rating: Int) ->
        RatingFeedbackFragmentViewModelImpl(
            fragmentRequestKey = fragmentRequestKey,
            rating = rating,
            ratingFeedbackRepository = get(),
            ratingScenario = get(),
            ratingStore = get(),
            ratingFlowScenario = get()
        )
    }
}
