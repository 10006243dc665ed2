/*
 * Builds a FirebaseRemoteConfigUseCaseImpl for Koin. invoke takes the Firebase SDK's
 * FirebaseRemoteConfig and the app's FirebaseRemoteConfigStorage from the scope and hands both to
 * a new use case.
 */
package ru.melrivel.app2.shared.usecase

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.melrivel.app2.components.storage.frc.FirebaseRemoteConfigStorage
import ru.melrivel.app2.shared.usecase.frc.FirebaseRemoteConfigUseCaseImpl

internal object FirebaseRemoteConfigUseCaseFactory :
    Function2<Scope, ParametersHolder, FirebaseRemoteConfigUseCaseImpl> {

    override fun invoke(p1: Scope, p2: ParametersHolder): FirebaseRemoteConfigUseCaseImpl {
        // FirebaseRemoteConfig is taken from the Koin graph, not from its own getInstance, so the
        // graph must declare it before this definition is first used.
        val firebaseRemoteConfig: FirebaseRemoteConfig = p1.get()
        val firebaseRemoteConfigStorage: FirebaseRemoteConfigStorage = p1.get()

        return FirebaseRemoteConfigUseCaseImpl(firebaseRemoteConfig, firebaseRemoteConfigStorage)
    }
}
