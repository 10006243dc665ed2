/*
 * Creates a ResumeSyncer from the resume storage and a libphonenumber PhoneNumberUtil, both
 * resolved from the Koin scope.
 */
package ru.melrivel.app2.features.resume.create.di

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import storage.ResumeStorage
import app.resume.sync2.ResumeSyncer

@Suppress("UNCHECKED_CAST")
internal object ResumeSyncerFactory : Function2<Scope, ParametersHolder, ResumeSyncer> {
    /**
     * PhoneNumberUtil has to be registered in the graph itself; this factory only fetches it and
     * never constructs one.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = ResumeSyncer(
        resumeStorage = scope.get<ResumeStorage>(),
        phoneNumberUtil = scope.get<PhoneNumberUtil>(),
    )
}
