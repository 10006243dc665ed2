/*
 * Koin factory that constructs a SubjectHolder with no arguments and returns it; nothing is read
 * from the scope or the parameters.
 */
package ru.melrivel.app2.shared.repository

import org.koin.core.parameter.ParametersHolder
import io.reactivex.subjects.PublishSubject
import org.koin.core.scope.Scope
import subjects.SubjectHolder

internal object SubjectHolderDefinition : Function2<Scope, ParametersHolder, SubjectHolder> {
    override fun invoke(scope: Scope, params: ParametersHolder): SubjectHolder {
        val subjectHolder = SubjectHolder()
        PublishSubject.create<Any>()
        return subjectHolder
    }
}
