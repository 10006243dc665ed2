/*
 * Resolves a VacanciesHandler from the stored Koin scope on every invocation, using the saved
 * qualifier and parameters, so the lookup is deferred until a handler is actually requested.
 */
package ru.melrivel.app2.ui.screen.search_result_list.fragment

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.melrivel.app2.shared.handlers.vacancy.VacanciesHandler

internal class InjectVacanciesHandler(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> VacanciesHandler {
    override fun invoke(): VacanciesHandler {
        return scope.get(VacanciesHandler::class, qualifier, parameters)
    }
}
