package ru.melrivel.app2.features.resume.create.di

import analytics.ResumeAnalyticsReporter
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import storage.ResumeStorage

/**
 * Builds a ResumeAnalyticsReporter over the scope's ResumeStorage; the ParametersHolder argument is never read.
 */
object ResumeDataFactory63 : Function2<Scope, ParametersHolder, ResumeAnalyticsReporter> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ResumeAnalyticsReporter = 
        ResumeAnalyticsReporter(
            resumeStorage = p1.get<ResumeStorage>()
        )
}
