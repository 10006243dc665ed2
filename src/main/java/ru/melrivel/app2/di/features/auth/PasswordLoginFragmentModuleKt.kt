/*
 * Registers in Koin the view model for password login, and a factory that builds a d_2 from an
 * activity. The view model's parameters are destructured by position, so callers must pass the
 * LoginData, the activity, the String and the Fragment in that order.
 */
@file:JvmName("PasswordLoginFragmentModuleKt")

package ru.melrivel.app2.di.features.auth

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import ru.melrivel.app2.features.auth.presentation.password.login.PasswordLoginViewModelImpl
import ru.melrivel.app2.shared.auth.domain.entity.LoginData
import w6.d_2

val passwordLoginModule = module {
    // The activity argument is read from the parameters but not passed on.
    viewModel { (data: LoginData, activity: W1.k_2, value: String, fragment: Fragment) ->
        PasswordLoginViewModelImpl(
            data,
            value,
            get(),
            get(),
            get(),
            get { parametersOf(fragment) },
            get { parametersOf(fragment) },
            get(),
            get()
        )
    }
    // Resolved with the activity as its only parameter. The activity's main looper is passed to
    // both calls below.
    factory { (activity: W1.k_2) ->
        val mainLooper = activity.mainLooper
        M5.h_2.k(mainLooper, "Looper must not be null.")
        d_2(activity, activity, w6.a_2.a, null, J5.c_2.a_2(K5.a_2(), mainLooper))
    }
}
