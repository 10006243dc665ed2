/*
 * Koin definitions for two contact-confirmation view models: ContactsConfirmFragmentViewModelImpl
 * and ContactsConfirmFragmentViewModelV2Impl. Each receives the same five parameters from the
 * caller, resolves the API service qualified as API_V4, and builds fresh use-case and scenario
 * objects over that one service. The code-send scenario is resolved from Koin with the fragment as
 * its parameter, so it depends on which fragment asks. Parameters are destructured by position, so
 * callers must pass them in the declared order.
 */
package ru.melrivel.app2.di.shared.auth

import androidx.fragment.app.Fragment
import email.EmailConfirmationInteractor
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.melrivel.app2.components.models.login.TypeLogin
import ru.melrivel.app2.shared.auth.domain.entity.EnterCodeData
import ru.melrivel.app2.shared.auth.presentation.contactsconfirm.ContactsConfirmFragmentViewModelImpl
import ru.melrivel.app2.shared.auth.presentation.contactsconfirm.ContactsConfirmFragmentViewModelV2Impl
import scenarios.EmailCodeSendScenario
import scenarios.EmailConfirmScenario
import scenarios.PhoneConfirmScenario
import usecases.EmailConfirmUseCase
import usecases.PhoneConfirmUseCase
import usecasev2.ConfirmEmailV2UseCase
import usecasev2.ConfirmPhoneV2UseCase
import usecasev2.SendEmailCodeV2UseCase
import wrapper.TimeProvider

/**
 * The contacts confirmation by code (app_bottom's contactsConfirmFragment), built with what
 * ContactsConfirmFragment passes: itself, the sent code's data, the source, the contact's type and
 * whether it is a resume's contact. The saved state comes from the fragment's stateViewModel.
 * The sheet ContactsConfirmFragmentV2 (app_bottom's contactsConfirmFragmentV2) passes the same;
 * there fromResume marks the registration flow (the express response's code entry sets it).
 */
val contactsConfirmModule = module {
    // The destructuring reads fragment, enterCodeData, source, typeLogin and fromResume by
    // position. fromResume becomes emailLogin on this view model, and
    // PhoneNumberUtil.createInstance builds a new instance each time this view model is created.
    viewModel { (fragment: Fragment, enterCodeData: EnterCodeData, source: String?, typeLogin: TypeLogin, fromResume: Boolean) ->
        val api = get<app.network.api.ApiV4Service>(named("API_V4"))
        // Each confirm and send use case or scenario is constructed here over the same api, so
        // none of them is shared with other Koin definitions.
        ContactsConfirmFragmentViewModelImpl(
            savedStateHandle = get(),
            enterCodeData = enterCodeData,
            source = source,
            loginType = typeLogin,
            emailLogin = fromResume,
            resourceProvider = get(),
            timeProvider = TimeProvider(get()),
            emailConfirmUseCase = EmailConfirmUseCase(api),
            emailCodeSendUseCase = EmailConfirmationInteractor(api),
            phoneConfirmUseCase = PhoneConfirmUseCase(api),
            emailConfirmScenario = EmailConfirmScenario(api),
            emailCodeSendScenario = EmailCodeSendScenario(api),
            phoneConfirmScenario = PhoneConfirmScenario(api),
            phoneCodeSendScenario = get { parametersOf(fragment) },
            phoneNumberUtil = PhoneNumberUtil.createInstance(androidContext()),
        )
    }

    // The parameter list matches the first definition, so one parametersOf call shape works for
    // both. Koin tells the two apart by the view-model class requested.
    viewModel { (fragment: Fragment, enterCodeData: EnterCodeData, source: String?, typeLogin: TypeLogin, fromResume: Boolean) ->
        val api = get<app.network.api.ApiV4Service>(named("API_V4"))
        // source.orEmpty() turns a null source into an empty screenName, and fromResume is passed
        // on as isRegistrationFlow. Unlike the first view model, this one gets no PhoneNumberUtil.
        ContactsConfirmFragmentViewModelV2Impl(
            savedStateHandle = get(),
            enterCodeData = enterCodeData,
            typeLogin = typeLogin,
            screenName = source.orEmpty(),
            resourceProvider = get(),
            timeProvider = TimeProvider(get()),
            isRegistrationFlow = fromResume,
            confirmEmailUseCase = EmailConfirmUseCase(api),
            sendEmailCodeUseCase = EmailConfirmationInteractor(api),
            confirmPhoneUseCase = PhoneConfirmUseCase(api),
            confirmEmailV2UseCase = ConfirmEmailV2UseCase(api),
            sendEmailCodeV2UseCase = SendEmailCodeV2UseCase(api),
            confirmPhoneV2UseCase = ConfirmPhoneV2UseCase(api),
            codeSendScenario = get { parametersOf(fragment) },
        )
    }
}
