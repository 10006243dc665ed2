/*
 * Registers the agreements popup's dependencies with Koin: one repository, the use cases, and a
 * view model that is built with the hosting Activity as a parameter.
 */
package ru.melrivel.app2.features.agreementspopup.di

import agreementsdata.AgreementsRepository
import agreementsdata.AgreementsRepositoryImpl
import agreementsdomain.AgreementsPopupUseCase
import agreementsdomain.GetAgreementsUseCase
import agreementsdomain.SaveAgreementsUseCase
import android.app.Activity
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import ru.melrivel.app2.features.agreementspopup.presentation.AgreementsPopupViewModelImpl

val agreementsPopupModule = module {
    // Declared as single, so Koin builds it on first lookup and returns that same instance
    // afterwards.
    single<AgreementsRepository> { AgreementsRepositoryImpl(get()) }
    // Factory definitions give each injection a new use case instance.
    factory<GetAgreementsUseCase> { GetAgreementsUseCase(get()) }
    factory<SaveAgreementsUseCase> { SaveAgreementsUseCase(get()) }
    factory<AgreementsPopupUseCase> { AgreementsPopupUseCase(get()) }
    // Callers must pass the hosting Activity through parametersOf when they request this view
    // model.
    viewModel { (activity: Activity) ->
        AgreementsPopupViewModelImpl(
            get(),
            // this dependency is resolved with the hosting activity as its parameter
            get { parametersOf(activity) },
            get(),
            get()
        )
    }
}
