package ru.melrivel.app2.features.resume.create.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import storage.ResumeStorage

/**
 * Builds a ResumeAnalyticsSource over the scope's ResumeStorage; the ParametersHolder argument goes unused.
 */
object ResumeDataFactory64 : Function2<Scope, ParametersHolder, analytics.ResumeAnalyticsSource> {
    override fun invoke(p1: Scope, p2: ParametersHolder): analytics.ResumeAnalyticsSource = 
        analytics.ResumeAnalyticsSource(
            resumeStorage = p1.get<ResumeStorage>()
        )
}
