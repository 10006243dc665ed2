package ru.melrivel.app2.features.resume.create.di

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import messages.AutoresponseMessageSource
import ru.melrivel.app2.components.utils.FileHelper
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import resumedata.ResumeDiplomasHolder
import resumedata.ResumePortfoliosHolder
import ru.melrivel.app2.features.resume.create.domain.scenario.GetOrCreateResumeIdScenario
import ru.melrivel.app2.features.resume.create.domain.scenario.UpdateAndSaveResumeDiplomasScenario
import ru.melrivel.app2.features.resume.create.domain.scenario.UpdateAndSaveResumePortfoliosScenario
import ru.melrivel.app2.features.resume.create.presentation.diploma.DiplomaResumeFileViewModelImpl
import ru.melrivel.app2.features.resume.create.presentation.portfolio.PortfolioResumeFileViewModelImpl
import settings.ResumeSettingsUseCase
import app.takefile.TakeFileUseCase
import wizard.ResumeWizardRouter

val filesModule = module {
    // Callers must pass parametersOf(activity, resumeId, fragment) in exactly this order, because
    // the lambda reads the parameters by position. resumeId may be null.
    viewModel { (activity: Activity, resumeId: Int?, fragment: Fragment) ->
        val resumeScope = getKoin().getScope("resumeDataScopeId")
        val savedStateHandle = get<SavedStateHandle>()
        val resumeWizardRouter = get<ResumeWizardRouter>()
        // FileHelper is bound to the activity, while TakeFileUseCase is bound to the fragment
        // passed in.
        val fileHelper = get<FileHelper> {
            parametersOf(
                activity,
            )
        }
        val diplomasHolder = resumeScope.get<ResumeDiplomasHolder>()
        val getOrCreateResumeIdScenario = resumeScope.get<GetOrCreateResumeIdScenario>()
        val updateAndSaveResumeDiplomasScenario = resumeScope.get<UpdateAndSaveResumeDiplomasScenario>()
        val takeFileUseCase = get<TakeFileUseCase> { parametersOf(fragment) }
        val resumeSettingsUseCase = get<ResumeSettingsUseCase>()
        val autoresponseMessageSource = get<AutoresponseMessageSource>()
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

    // This is the same wiring as the diploma view model, with the portfolio holder and the
    // portfolio save scenario taken from the same shared resume scope.
    viewModel { (activity: Activity, resumeId: Int?, fragment: Fragment) ->
        val resumeScope = getKoin().getScope("resumeDataScopeId")
        val savedStateHandle = get<SavedStateHandle>()
        val resumeWizardRouter = get<ResumeWizardRouter>()
        val fileHelper = get<FileHelper> {
            parametersOf(
                activity,
            )
        }
        // Portfolios are read from the shared scope, so changes made here are visible to the other
        // resume screens.
        val portfoliosHolder = resumeScope.get<ResumePortfoliosHolder>()
        val getOrCreateResumeIdScenario = resumeScope.get<GetOrCreateResumeIdScenario>()
        val updateAndSaveResumePortfoliosScenario = resumeScope.get<UpdateAndSaveResumePortfoliosScenario>()
        val takeFileUseCase = get<TakeFileUseCase> { parametersOf(fragment) }
        val resumeSettingsUseCase = get<ResumeSettingsUseCase>()
        val autoresponseMessageSource = get<AutoresponseMessageSource>()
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
