package ru.melrivel.app2.features.resume.create.di

import analytics.ResumeAnalyticsTracker
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import storage.ResumeStorage

/**
 * Builds a ResumeAnalyticsTracker over the scope's ResumeStorage; the ParametersHolder argument goes unused.
 */
object ResumeDataFactory61 : Function2<Scope, ParametersHolder, ResumeAnalyticsTracker> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ResumeAnalyticsTracker = 
        ResumeAnalyticsTracker(
            resumeStorage = p1.get<ResumeStorage>()
        )
}
