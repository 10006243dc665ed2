/*
 * Koin module wiring the agreements popup: one shared repository instance, new use case, search
 * and tab launcher objects on each request, and a view model that takes an Activity as its
 * parameter.
 */
package ru.melrivel.app2.di.features.agreementspopup

import agreements.UserAgreementsRepository
import agreements.UserAgreementsRepositoryImpl
import android.app.Activity
import app.browser.CustomTabLauncher
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import ru.melrivel.app2.di.CustomTabLauncherFactory
import ru.melrivel.app2.features.agreementspopup.domain.usecase.CanShowUserAgreementsPopup
import ru.melrivel.app2.features.agreementspopup.presentation.AgreementsPopupViewModelImpl
import app.search3.SearchContext
import app.search3.SearchState

val agreementsPopupModule = module {
    // single keeps one repository per Koin application, reused by every later lookup.
    single<UserAgreementsRepository> {
        UserAgreementsRepositoryImpl(get(), get())
    }
    factory { CanShowUserAgreementsPopup(get()) }
    factory { SearchContext(get()) }
    factory { SearchState(get()) }
    factory<CustomTabLauncher> { CustomTabLauncherFactory.instance(this, it) }
    // The Activity is forwarded only to the second constructor argument; the other three resolve
    // without parameters.
    viewModel { (activity: Activity) ->
        AgreementsPopupViewModelImpl(get(), get { parametersOf(activity) }, get(), get())
    }
}
