package ru.melrivel.app2.shared.ratingui.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ru.melrivel.app2.shared.ratingui.ui.feedback.RatingFeedbackFragmentViewModelImpl

val ratingFeedbackModule = module {

    // Parameters are positional: the source comes first and the rating second, so callers must pass
    // them in that order.
    viewModel { (source: String, rating: Int) ->
        RatingFeedbackFragmentViewModelImpl(
            source = source,
            rating = rating,
            repository = get(),
            analytics = get(),
            sender = get()
        )
    }
}
