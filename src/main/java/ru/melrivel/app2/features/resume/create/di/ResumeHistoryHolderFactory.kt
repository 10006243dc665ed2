/*
 * Creates a ResumeHistoryHolder backed by the ResumeStorage that the resolving Koin scope
 * supplies.
 */
package ru.melrivel.app2.features.resume.create.di

import holders.ResumeHistoryHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import storage.ResumeStorage

@Suppress("UNCHECKED_CAST")
internal object ResumeHistoryHolderFactory : Function2<Scope, ParametersHolder, ResumeHistoryHolder> {
    /**
     * Draft, edit and history holders all take ResumeStorage the same way, so a single storage
     * registration serves all three.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = ResumeHistoryHolder(
        resumeStorage = scope.get<ResumeStorage>(),
    )
}
