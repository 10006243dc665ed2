/*
 * Creates a ResumeEditHolder backed by the ResumeStorage taken from the resolving Koin scope.
 */
package ru.melrivel.app2.features.resume.create.di

import holders.ResumeEditHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import storage.ResumeStorage

@Suppress("UNCHECKED_CAST")
internal object ResumeEditHolderFactory : Function2<Scope, ParametersHolder, ResumeEditHolder> {
    /**
     * Koin throws here if no ResumeStorage definition is visible from this scope.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = ResumeEditHolder(
        resumeStorage = scope.get<ResumeStorage>(),
    )
}
