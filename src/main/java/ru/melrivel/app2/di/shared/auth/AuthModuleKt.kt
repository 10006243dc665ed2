package ru.melrivel.app2.di.shared.auth

import androidx.fragment.app.Fragment
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import ru.melrivel.app2.components.models.login.TypeLogin
import ru.melrivel.app2.shared.auth.domain.entity.EnterCodeData
import ru.melrivel.app2.shared.auth.presentation.contactsconfirm.ContactsConfirmFragmentViewModelImpl
import ru.melrivel.app2.shared.auth.presentation.contactsconfirm.ContactsConfirmFragmentViewModelV2Impl

/**
 * Модуль для подключения shared компонентов авторизации
 */
val contactsConfirmFragmentModule = module {
    // Parameters are positional: callers must pass fragment, enterCodeData, firebaseToken,
    // typeLogin, is2FAAuth in this order via parametersOf, or resolution fails on a type mismatch.
    // The fragment is only forwarded to resolve phoneConfirmationScenario.
    factory { (fragment: Fragment, enterCodeData: EnterCodeData, firebaseToken: String, typeLogin: TypeLogin, is2FAAuth: Boolean) ->
        ContactsConfirmFragmentViewModelImpl(
            fragmentLifecycleOwner = get(),
            enterCodeData = enterCodeData,
            firebaseToken = firebaseToken,
            typeLogin = typeLogin,
            is2FAAuth = is2FAAuth,
            resourceProvider = get(),
            timeProvider = get(),
            authRepository = get(),
            codeStorage = get(),
            contactsRepository = get(),
            confirmCodeValidator = get(),
            confirmCodeSender = get(),
            confirmCodeTimer = get(),
            phoneConfirmationScenario = get { parametersOf(fragment) },
            defensePhoneTypedConfirmationScenario = get(),
        )
    }

    // Same five parameters in the same order as the first factory, so callers can switch
    // implementations without changing arguments. This variant takes no
    // defensePhoneTypedConfirmationScenario.
    factory { (fragment: Fragment, enterCodeData: EnterCodeData, firebaseToken: String, typeLogin: TypeLogin, is2FAAuth: Boolean) ->
        ContactsConfirmFragmentViewModelV2Impl(
            fragmentLifecycleOwner = get(),
            enterCodeData = enterCodeData,
            typeLogin = typeLogin,
            firebaseToken = firebaseToken,
            resourceProvider = get(),
            timeProvider = get(),
            is2FAAuth = is2FAAuth,
            authRepository = get(),
            codeStorage = get(),
            contactsRepository = get(),
            confirmCodeValidator = get(),
            confirmCodeSender = get(),
            confirmCodeTimer = get(),
            phoneConfirmationScenario = get { parametersOf(fragment) }
        )
    }
}
