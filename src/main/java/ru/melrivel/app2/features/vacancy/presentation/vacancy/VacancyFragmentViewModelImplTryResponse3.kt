/*
 * Routes a response attempt to its next step by screen type. A login screen goes to the auth
 * navigator's response flow. The similar-resume case and the no-resume or quiz case both branch on
 * responseFlowChecker and fall back to the resume wizard when it is disabled. The spam case opens
 * its block screen, and a declined response or null does nothing.
 */
package ru.melrivel.app2.features.vacancy.presentation.vacancy

import ru.melrivel.app2.components.models.auth.AuthAction
import ru.melrivel.app2.components.models.vacancy.DataVacancy
import ru.melrivel.app2.shared.analytics.utils.ParamsBundle
import ru.melrivel.app2.shared.scenarios.ResponseScreenType

/**
 * Нажатие на кнопку отклика на вакансию
 */
internal class VacancyFragmentViewModelImplTryResponse3(
    private val viewModel: VacancyFragmentViewModelImpl,
    private val vacancy: DataVacancy,
    private val bundle: ParamsBundle,
    private val extraBundle: ParamsBundle,
) : Function1<ResponseScreenType?, Unit> {

    override operator fun invoke(
        screenType: ResponseScreenType?,
    ) {
        when (screenType) {
            ResponseScreenType.LoginScreen -> {
                // Passes the vacancy id, the view model's recommendation id and pending question,
                // and both bundles.
                viewModel.authNavigator.openResponse(
                    vacancy.id,
                    viewModel.recommendationId,
                    viewModel.pendingQuestion,
                    bundle,
                    extraBundle,
                )
            }
            // A declined response deliberately triggers no navigation.
            ResponseScreenType.RespondDeclined -> {
                // Nothing to do
            }
            /**
             * Есть похожие резюме
             */
            ResponseScreenType.SimilarResume -> {
                val vacancyId = vacancy.id
                when {
                    // When the checker is enabled, auth is opened instead of the wizard.
                    viewModel.responseFlowChecker.isEnabled() -> {
                        // The pending action is stored on the view model before auth opens with
                        // the same RESPONSE action.
                        viewModel.pendingAuthAction = AuthAction.RESPONSE
                        viewModel.authNavigator.openAuth(
                            null,
                            AuthAction.RESPONSE,
                        )
                    }

                    /**
                     * Отпраляем юзера на создание резюме
                    */
                    else -> {
                        // Only extraBundle is forwarded here, and bundle is not used on this path.
                        viewModel.openWizardResume(
                            vacancyId,
                            extraBundle
                        )
                    }
                }
            }
            /**
             * Нет похожих резюме; этот же путь и для RequireQuiz
             */
            ResponseScreenType.NoSimilarResume, ResponseScreenType.RequireQuiz -> {
                val vacancyId = vacancy.id
                when {
                    viewModel.responseFlowChecker.isEnabled() -> {
                        // When the checker is enabled, the vacancy id is handed to
                        // createResumeRouter through m rather than opening the wizard.
                        viewModel.createResumeRouter.m(vacancyId)
                    }
                    /**
                     * Отпраляем юзера на создание резюме
                     */
                    else -> {
                        viewModel.openWizardResume(
                            vacancyId,
                            extraBundle
                        )
                    }
                }
            }
            /**
             * Показываем попап, что пользователь подозрительный
             */
            ResponseScreenType.UserApplySpam -> {
                // A spam verdict opens the block screen and passes no vacancy data.
                viewModel.spamBlockNavigator.open()
            }
            // A null screen type is accepted and ignored.
            null -> {
                // Nothing
            }
        }
    }
}
