package ru.melrivel.app2.features.resume.create.di

import analytics.ResumeAnalyticsLogger
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import storage.ResumeStorage

/**
 * Builds a ResumeAnalyticsLogger over the scope's ResumeStorage; the ParametersHolder argument goes unused.
 */
object ResumeDataFactory65 : Function2<Scope, ParametersHolder, ResumeAnalyticsLogger> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ResumeAnalyticsLogger = 
        ResumeAnalyticsLogger(
            resumeStorage = p1.get<ResumeStorage>()
        )
}
