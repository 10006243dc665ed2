package ru.melrivel.app2.ui.screen.profile.fragment

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Koin module of the profile screen. ProfileFragment asks for its view model with stateViewModel,
 * so the saved-state handle arrives with the parameters; everything else is resolved by type.
 */
val profileFragmentModule = module {
    viewModel { params ->
        ProfileFragmentViewModelImpl(
            stateHandle = params.get(),
            profileUseCase = get(),
            cvUseCase = get(),
            authData = get(),
            profileHandler = get(),
            resumeInfoBus = get(),
            takePhotoScenario = get(),
            traceManager = get(),
            profileCoordinator = get(),
            cvCoordinator = get(),
            getWizardResumeTestUseCase = get(),
            wizardOpenByUserUseCase = get(),
            wizardResumeCoordinator = get(),
            showProfileCompleteResumeDialogUseCase = get(),
            sendResMessageUseCase = get(),
            convertEvleRenUseCase = get(),
            resourcesManager = get(),
        )
    }
}
