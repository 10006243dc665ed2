package ru.melrivel.app2.ui.screen.profile.fragment

import androidx.fragment.app.Fragment
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import ru.melrivel.app2.components.network.API_V4
import org.koin.dsl.module
import ru.melrivel.app2.rxpermissions.PermissionRequester
import ru.melrivel.app2.shared.repository.resume.ConvertEvleRenRepository
import ru.melrivel.app2.shared.repository.resume.ConvertEvleRenRepositoryImpl
import ru.melrivel.app2.shared.scenarios.TakePhotoScenario
import ru.melrivel.app2.shared.usecase.resume.ConvertEvleRenUseCase
import ru.melrivel.app2.shared.usecase.wizard.GetWizardResumeTestUseCase
import ru.melrivel.app2.shared.usecase.wizard.WizardOpenByUserUseCase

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
            // The photo picker and its permission request are the fragment's (the second parameter)
            takePhotoScenario = params.get<Fragment>().let { fragment ->
                TakePhotoScenario(androidContext(), get { parametersOf(fragment.requireActivity(), get<PermissionRequester> { parametersOf(fragment) }) }, get())
            },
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
    // What the profile's view model uses and no other module binds
    factory<ConvertEvleRenRepository> { ConvertEvleRenRepositoryImpl(get(named(API_V4))) }
    factory { ConvertEvleRenUseCase(get()) }
    factory { GetWizardResumeTestUseCase(get()) }
    factory { WizardOpenByUserUseCase() }
}
