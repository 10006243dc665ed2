/*
 * Provides the rating screen's view model. It reads the analytics screen name and three more
 * dependencies from the shared feedback scope, so the position view model factory must already
 * have opened that scope and declared the name.
 */
package ru.melrivel.app2.features.company.feedback.di

import androidx.lifecycle.SavedStateHandle
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.melrivel.app2.features.company.feedback.presentation.rating.RatingZalneViaFragmentViewModelImpl

val ratingZalneViaModule = module {

    viewModel {
        val scope = getKoin().getScope("zalneViaDataScopeId")

        val analyticScreenName = scope.get<String>(named("feedback_analytic_screen_name"))

        RatingZalneViaFragmentViewModelImpl(
            analyticScreenName,
            get<SavedStateHandle>(),
            get(),
            scope.get(),
            scope.get(),
            get(),
            scope.get(),
        )
    }
}
