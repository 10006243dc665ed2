/*
 * Creates a ResumeDraftHolder backed by the ResumeStorage taken from the resolving Koin scope.
 */
package ru.melrivel.app2.features.resume.create.di

import resume.flow.ResumeDraftHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import storage.ResumeStorage

@Suppress("UNCHECKED_CAST")
internal object ResumeDraftHolderFactory : Function2<Scope, ParametersHolder, ResumeDraftHolder> {
    /**
     * The holder gets whichever ResumeStorage instance the scope returns; sharing depends on that
     * registration.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = ResumeDraftHolder(
        resumeStorage = scope.get<ResumeStorage>(),
    )
}
