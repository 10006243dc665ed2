/*
 * Koin factory function that looks up a MelrivelRuIdStorage in the scope and returns a new
 * SaveMelrivelRuIdUseCase wrapping it on each invoke.
 */
package ru.melrivel.app2.shared.usecase

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.melrivel.app2.components.storage.rabotaruid.MelrivelRuIdStorage
import ru.melrivel.app2.shared.usecase.rabotaruid.SaveMelrivelRuIdUseCase

/**
 * Koin definition for SaveMelrivelRuIdUseCase. It resolves the same MelrivelRuIdStorage that
 * GetMelrivelRuIdUseCaseFactory resolves.
 */
internal object SaveMelrivelRuIdUseCaseFactory : Function2<Scope, ParametersHolder, SaveMelrivelRuIdUseCase> {

    override fun invoke(p1: Scope, p2: ParametersHolder): SaveMelrivelRuIdUseCase {
        // The lookup is by type with no qualifier, so writes go through whichever
        // MelrivelRuIdStorage definition the scope exposes.
        val melrivelRuIdStorage: MelrivelRuIdStorage = p1.get()

        return SaveMelrivelRuIdUseCase(melrivelRuIdStorage)
    }
}
