/*
 * Builds a ResumeNavigation for Koin, passing it the ResumeRepository resolved from the calling
 * scope.
 */
package ru.melrivel.app2.features.resume.create.di

import model.holder.ResumeNavigation
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import resume.ResumeRepository

@Suppress("UNCHECKED_CAST")
internal object ResumeNavigationFactory : Function2<Scope, ParametersHolder, ResumeNavigation> {
    /**
     * The lookup happens on each invocation, so a missing ResumeRepository surfaces only when
     * ResumeNavigation is first requested.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = ResumeNavigation(
        resumeRepository = scope.get<ResumeRepository>(),
    )
}
