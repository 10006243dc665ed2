package ru.melrivel.app2.features.company.feedback.di

import androidx.lifecycle.SavedStateHandle
import ru.melrivel.app2.features.company.feedback.presentation.advantages.AdvantagesZalneViaViewModelImpl
import ru.melrivel.app2.features.company.feedback.ZalneViaCoordinator
import ru.melrivel.app2.features.company.feedback.domain.usecase.SetAdvantagesUseCase
import ru.melrivel.app2.features.company.feedback.domain.usecase.GetCommentUseCase
import app.feedback.di.ZalneViaScopeHolder
import ru.melrivel.app2.features.company.feedback.domain.usecase.GetDisadvantagesUseCase
import ru.melrivel.app2.features.company.feedback.domain.usecase.GetAdvantagesUseCase
import ru.melrivel.app2.features.company.feedback.domain.usecase.GetCompanyUseCase
import ru.melrivel.app2.features.company.feedback.domain.usecase.SetDisadvantagesUseCase
import ru.melrivel.app2.features.company.feedback.domain.usecase.SetCommentUseCase
import ru.melrivel.app2.features.company.feedback.presentation.disadvantages.DisadvantagesZalneViaViewModelImpl
import ru.melrivel.app2.features.company.feedback.presentation.comment.CommentZalneViaViewModelImpl
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.melrivel.app2.features.company.feedback.domain.scenario.FeedbackScenario
import ru.melrivel.app2.features.company.feedback.presentation.opinion.OpinionZalneViaViewModelImpl

/**
 * Модуль для отзывов
 */
val opinionFeedbackFragmentModule = module {

    /**
     * MVI-model для экрана отзыва о компании
     */
    viewModel {
        // Shared feedback data lives in its own scope
        val dataScope = getKoin().getScope("zalneViaDataScopeId")
        // Koin's getScope throws if "zalneViaDataScopeId" has not been created yet, so this
        // scope must be opened before any of these view models is requested.
        val screenName = dataScope.get<String>(named("feedback_analytic_screen_name"))
        // Actions and the scenario come from the module's own definitions, while the holders below
        // come from the shared data scope.
        val actions = get<ZalneViaCoordinator>()
        val scenario = get<FeedbackScenario>()
        // These holders come from the shared scope, so every feedback screen reads and writes the
        // same rating, opinion, comment, draft and step state.
        val ratingHolder = dataScope.get<GetAdvantagesUseCase>()
        val opinionHolder = dataScope.get<GetDisadvantagesUseCase>()
        val commentHolder = dataScope.get<GetCommentUseCase>()
        val draftHolder = dataScope.get<ZalneViaScopeHolder>()
        val stepsHolder = dataScope.get<GetCompanyUseCase>()
        // The arguments are positional and the scenario comes sixth, so they must follow the
        // constructor's parameter order.
        OpinionZalneViaViewModelImpl(
            screenName,
            actions,
            ratingHolder,
            opinionHolder,
            commentHolder,
            scenario,
            draftHolder,
            stepsHolder,
        )
    }

    /**
     * MVI-model для экрана с чатами
     */
    viewModel { (initData: String) ->
        val dataScope = getKoin().getScope("zalneViaDataScopeId")
        // initData must be passed as a Koin parameter when this view model is requested, or the
        // destructuring fails.
        AdvantagesZalneViaViewModelImpl(
            get<SavedStateHandle>(),
            initData,
            dataScope.get<SetAdvantagesUseCase>(),
            get<ZalneViaCoordinator>(),
        )
    }

    // MVI-model for the language screen. It takes its holder from the same shared scope.
    viewModel { (initData: String) ->
        val dataScope = getKoin().getScope("zalneViaDataScopeId")
        DisadvantagesZalneViaViewModelImpl(
            get<SavedStateHandle>(),
            initData,
            dataScope.get<SetDisadvantagesUseCase>(),
            get<ZalneViaCoordinator>(),
        )
    }

    /**
     * MVI-model для экрана с длинным текстом
     */
    viewModel { (initData: String) ->
        val dataScope = getKoin().getScope("zalneViaDataScopeId")
        // The typed long text goes into the shared SetCommentUseCase, so other screens in the scope
        // can read it.
        CommentZalneViaViewModelImpl(
            get<SavedStateHandle>(),
            initData,
            dataScope.get<SetCommentUseCase>(),
            get<ZalneViaCoordinator>(),
        )
    }

}
