/*
 * Registers Koin bindings for the password login screen: a view model built per request from
 * caller parameters, and a SafetyNet client.
 */
package ru.melrivel.app2.features.auth.di

import android.app.Activity
import androidx.fragment.app.Fragment
import com.google.android.gms.safetynet.SafetyNet
import com.google.android.gms.safetynet.SafetyNetClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import ru.melrivel.app2.features.auth.presentation.password.login.PasswordLoginViewModelImpl
import ru.melrivel.app2.shared.auth.domain.entity.LoginData

val passwordLoginModule = module {
    // Parameters match by position: login data, an unused Activity, source, then the fragment,
    // which parametersOf forwards to one dependency.
    factory { (loginData: LoginData, _: Activity, source: String?, fragment: Fragment) ->
        PasswordLoginViewModelImpl(loginData, source, get(), get(), get(), get(), get { parametersOf(fragment) }, get(), get())
    }
    // Each resolution creates a new client on the application context.
    factory<SafetyNetClient> { SafetyNet.getClient(androidContext()) }
}
