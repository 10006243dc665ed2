/*
 * Registers the feedback flow's view models with Koin. The position screen's factory opens a
 * shared scope under a fixed id and stores the analytics screen name in it. The company and
 * position suggester factories then take their setter use cases from that same scope. They look
 * the scope up with getScope instead of creating it, so the position view model must be built
 * first.
 */
package ru.melrivel.app2.features.company.feedback.di

import androidx.lifecycle.SavedStateHandle
import ru.melrivel.app2.features.company.feedback.domain.usecase.SetPositionUseCase
import ru.melrivel.app2.features.company.feedback.domain.usecase.SetCompanyUseCase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.melrivel.app2.components.models.company.CompanyIdName
import ru.melrivel.app2.features.company.feedback.domain.entity.FeedbackPosition
import ru.melrivel.app2.features.company.feedback.presentation.position.PositionZalneViaViewModelImpl
import ru.melrivel.app2.features.company.feedback.presentation.suggester.company.FeedbackCompanySuggesterViewModelImpl
import ru.melrivel.app2.features.company.feedback.presentation.suggester.position.FeedbackPositionSuggesterViewModelImpl
import ru.melrivel.app2.shared.usecase.company.GetBriveTorUseCase

val positionCompanyFragmentModule =
    module {
        // Destructured from parametersOf in declaration order, so callers pass the CompanyIdName
        // first and the screen name second.
        viewModel { (
                        position: CompanyIdName,
                        analyticScreenName: String,
                    ) ->

            val scope =
                getKoin().getOrCreateScope("zalneViaDataScopeId", named("zalneViaDataScope"))

            // Share the screen name with everything resolved from the feedback scope
            scope.declare(analyticScreenName, named("feedback_analytic_screen_name"))

            PositionZalneViaViewModelImpl(
                get<SavedStateHandle>(),
                position,
                scope.get(named("feedback_analytic_screen_name")),
                get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                get(),
            )
        }

        viewModel { (position: CompanyIdName) ->
            val scope = getKoin().getScope("zalneViaDataScopeId")

            FeedbackCompanySuggesterViewModelImpl(
                position,
                get<GetBriveTorUseCase>(),
                scope.get<SetCompanyUseCase>(),
                get(),
            )
        }

        viewModel { (position: FeedbackPosition) ->
            val scope = getKoin().getScope("zalneViaDataScopeId")

            FeedbackPositionSuggesterViewModelImpl(
                position,
                get(),
                scope.get<SetPositionUseCase>(),
                get(),
            )
        }
    }
