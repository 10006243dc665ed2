/*
 * Registers with Koin what the success-response sheet depends on. Each plain dependency is a
 * factory, so every lookup builds a new instance. The view model is created for its owner, and the
 * dialog type is passed in at request time.
 */
package ru.melrivel.app2.shared.response.di

import app.navigation.coordinators.WebUrlCoordinator
import clientid.ClientIdUseCase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ru.melrivel.app2.navigation.response.SuccessResponseCoordinatorImpl
import ru.melrivel.app2.shared.response.models.SuccessResponseDialogType
import ru.melrivel.app2.shared.response.presentation.SuccessCreateResponseViewModelImpl
import ru.melrivel.app2.shared.scenarios.CheckSurveyShowScenario
import successresponse.SuccessResponseCoordinator
import web.WebNavigation

/** The success-response sheet (app_bottom's successCreateResponseBottomSheetDialog) and its survey check. */
val successCreateResponseModule = module {
    factory { ClientIdUseCase(get()) }
    factory<WebNavigation> { WebUrlCoordinator(get()) }
    // Each of the eight arguments is resolved by type from the graph. A missing definition only
    // fails when this factory is first invoked.
    factory { CheckSurveyShowScenario(get(), get(), get(), get(), get(), get(), get(), get()) }
    factory<SuccessResponseCoordinator> { SuccessResponseCoordinatorImpl(get()) }
    // The requester must supply the dialog type as the first parameter, for example through
    // parametersOf(type). The remaining three arguments come from the graph.
    viewModel { (type: SuccessResponseDialogType) -> SuccessCreateResponseViewModelImpl(type, get(), get(), get()) }
}
