package ru.melrivel.app2.features.company.feedback.di

import androidx.lifecycle.SavedStateHandle
import ru.melrivel.app2.features.company.feedback.presentation.advantages.AdvantagesZalneViaViewModelImpl as ChatFeedbackViewModelImpl
import ru.melrivel.app2.features.company.feedback.ZalneViaCoordinator as FeedbackActions
import ru.melrivel.app2.features.company.feedback.domain.usecase.SetAdvantagesUseCase as ChatHolder
import ru.melrivel.app2.features.company.feedback.domain.usecase.GetCommentUseCase as FeedbackCommentHolder
import app.feedback.di.ZalneViaScopeHolder as FeedbackDraftHolder
import ru.melrivel.app2.features.company.feedback.domain.usecase.GetDisadvantagesUseCase as FeedbackOpinionHolder
import ru.melrivel.app2.features.company.feedback.domain.usecase.GetAdvantagesUseCase as FeedbackRatingHolder
import ru.melrivel.app2.features.company.feedback.domain.usecase.GetCompanyUseCase as FeedbackStepsHolder
import ru.melrivel.app2.features.company.feedback.domain.usecase.SetDisadvantagesUseCase as LanguageHolder
import ru.melrivel.app2.features.company.feedback.domain.usecase.SetCommentUseCase as LongTextHolder
import ru.melrivel.app2.features.company.feedback.presentation.disadvantages.DisadvantagesZalneViaViewModelImpl as LanguageFeedbackViewModelImpl
import ru.melrivel.app2.features.company.feedback.presentation.comment.CommentZalneViaViewModelImpl as LongTextInputViewModelImpl
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.melrivel.app2.features.company.feedback.domain.scenario.FeedbackScenario as ZalneViaScenario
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
        val actions = get<FeedbackActions>()
        val scenario = get<ZalneViaScenario>()
        // These holders come from the shared scope, so every feedback screen reads and writes the
        // same rating, opinion, comment, draft and step state.
        val ratingHolder = dataScope.get<FeedbackRatingHolder>()
        val opinionHolder = dataScope.get<FeedbackOpinionHolder>()
        val commentHolder = dataScope.get<FeedbackCommentHolder>()
        val draftHolder = dataScope.get<FeedbackDraftHolder>()
        val stepsHolder = dataScope.get<FeedbackStepsHolder>()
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
        ChatFeedbackViewModelImpl(
            get<SavedStateHandle>(),
            initData,
            dataScope.get<ChatHolder>(),
            get<FeedbackActions>(),
        )
    }

    // MVI-model for the language screen. It takes its holder from the same shared scope.
    viewModel { (initData: String) ->
        val dataScope = getKoin().getScope("zalneViaDataScopeId")
        LanguageFeedbackViewModelImpl(
            get<SavedStateHandle>(),
            initData,
            dataScope.get<LanguageHolder>(),
            get<FeedbackActions>(),
        )
    }

    /**
     * MVI-model для экрана с длинным текстом
     */
    viewModel { (initData: String) ->
        val dataScope = getKoin().getScope("zalneViaDataScopeId")
        // The typed long text goes into the shared LongTextHolder, so other screens in the scope
        // can read it.
        LongTextInputViewModelImpl(
            get<SavedStateHandle>(),
            initData,
            dataScope.get<LongTextHolder>(),
            get<FeedbackActions>(),
        )
    }

}
