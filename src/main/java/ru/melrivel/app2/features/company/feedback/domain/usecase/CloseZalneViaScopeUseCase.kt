/*
 * Invoking this closes the injected Koin scope, releasing the instances that were resolved from
 * it.
 */
package ru.melrivel.app2.features.company.feedback.domain.usecase

import org.koin.core.scope.Scope

class CloseZalneViaScopeUseCase(
    private val zalneViaScope: Scope
) {
    operator fun invoke() {
        zalneViaScope.close()
    }
}
