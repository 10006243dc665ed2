/*
 * Koin factory function that looks up a MelrivelRuIdStorage in the scope and returns a new
 * GetMelrivelRuIdUseCase built on it for each invoke.
 */
package ru.melrivel.app2.shared.usecase

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.melrivel.app2.components.storage.rabotaruid.MelrivelRuIdStorage
import ru.melrivel.app2.shared.usecase.rabotaruid.GetMelrivelRuIdUseCase

/**
 * Koin definition for GetMelrivelRuIdUseCase. It reads through MelrivelRuIdStorage, the same
 * dependency SaveMelrivelRuIdUseCaseFactory resolves.
 */
internal object GetMelrivelRuIdUseCaseFactory : Function2<Scope, ParametersHolder, GetMelrivelRuIdUseCase> {

    override fun invoke(p1: Scope, p2: ParametersHolder): GetMelrivelRuIdUseCase {
        // The lookup is by type only, with no qualifier, so it uses whichever single
        // MelrivelRuIdStorage definition the scope exposes.
        val melrivelRuIdStorage: MelrivelRuIdStorage = p1.get()

        return GetMelrivelRuIdUseCase(melrivelRuIdStorage)
    }
}
