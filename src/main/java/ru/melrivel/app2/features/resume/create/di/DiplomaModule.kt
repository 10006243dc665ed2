/*
 * Registers with Koin the view models for the diploma and portfolio file steps of resume creation.
 * Each factory takes an activity, an optional resume id and a fragment as parameters. It pulls the
 * list holder, the id scenario and the save scenario from the shared resume-data scope, and the
 * rest with plain get calls, then passes them positionally to the view model constructor. The two
 * factories differ in the list and save types, the router type and the view model they build.
 */
package ru.melrivel.app2.features.resume.create.di

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import ru.melrivel.app2.features.resume.create.domain.scenario.GetOrCreateResumeIdScenario
import ru.melrivel.app2.features.resume.create.domain.scenario.UpdateAndSaveResumeDiplomasScenario
import ru.melrivel.app2.features.resume.create.domain.scenario.UpdateAndSaveResumePortfoliosScenario
import ru.melrivel.app2.features.resume.create.domain.scenario.ShowResumeFileScenario
import ru.melrivel.app2.features.resume.create.domain.usecase.file.CheckResumeUploadFileUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.main.GetDiplomasUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.main.GetPortfoliosUseCase
import ru.melrivel.app2.features.resume.create.navigation.CreateResumeCoordinator
import ru.melrivel.app2.features.resume.create.presentation.diploma.DiplomaResumeFileViewModelImpl
import ru.melrivel.app2.features.resume.create.presentation.portfolio.PortfolioResumeFileViewModelImpl
import app.soltara.ResumeWizardView
import ru.melrivel.app2.shared.usecase.message.SendResMessageUseCase
import ru.melrivel.app2.shared.usecase.takefile.TakeCameraImageUseCase

val filesModule = module {
    // Parameters are destructured by position, so callers must pass the activity, the resume id
    // and the fragment in that order, and resumeId may be null.
    viewModel { (activity: Activity, resumeId: Int?, fragment: Fragment) ->
        val resumeScope = getKoin().getScope("resumeDataScopeId")
        val savedStateHandle = get<SavedStateHandle>()
        val resumeWizardRouter = get<CreateResumeCoordinator>()
        // The activity is forwarded as this scenario's own parameter, while the camera use case
        // below receives the fragment instead.
        val fileHelper = get<ShowResumeFileScenario> {
            parametersOf(
                activity,
            )
        }
        val diplomasHolder = resumeScope.get<GetDiplomasUseCase>()
        val getOrCreateResumeIdScenario = resumeScope.get<GetOrCreateResumeIdScenario>()
        val updateAndSaveResumeDiplomasScenario = resumeScope.get<UpdateAndSaveResumeDiplomasScenario>()
        val takeFileUseCase = get<TakeCameraImageUseCase> { parametersOf(fragment) }
        val resumeSettingsUseCase = get<CheckResumeUploadFileUseCase>()
        val autoresponseMessageSource = get<SendResMessageUseCase>()
        // Arguments are positional and must match the order of the constructor's parameters.
        DiplomaResumeFileViewModelImpl(
            savedStateHandle,
            resumeId,
            diplomasHolder,
            getOrCreateResumeIdScenario,
            resumeWizardRouter,
            updateAndSaveResumeDiplomasScenario,
            fileHelper,
            takeFileUseCase,
            resumeSettingsUseCase,
            autoresponseMessageSource,
        )
    }

    viewModel { (activity: Activity, resumeId: Int?, fragment: Fragment) ->
        val resumeScope = getKoin().getScope("resumeDataScopeId")
        val savedStateHandle = get<SavedStateHandle>()
        // Unlike in the diploma factory, the router here is resolved as ResumeWizardView rather
        // than CreateResumeCoordinator.
        val resumeWizardRouter = get<ResumeWizardView>()
        val fileHelper = get<ShowResumeFileScenario> {
            parametersOf(
                activity,
            )
        }
        val portfoliosHolder = resumeScope.get<GetPortfoliosUseCase>()
        val getOrCreateResumeIdScenario = resumeScope.get<GetOrCreateResumeIdScenario>()
        val updateAndSaveResumePortfoliosScenario = resumeScope.get<UpdateAndSaveResumePortfoliosScenario>()
        val takeFileUseCase = get<TakeCameraImageUseCase> { parametersOf(fragment) }
        val resumeSettingsUseCase = get<CheckResumeUploadFileUseCase>()
        val autoresponseMessageSource = get<SendResMessageUseCase>()
        PortfolioResumeFileViewModelImpl(
            savedStateHandle,
            resumeId,
            portfoliosHolder,
            getOrCreateResumeIdScenario,
            resumeWizardRouter,
            updateAndSaveResumePortfoliosScenario,
            fileHelper,
            takeFileUseCase,
            resumeSettingsUseCase,
            autoresponseMessageSource,
        )
    }
}
