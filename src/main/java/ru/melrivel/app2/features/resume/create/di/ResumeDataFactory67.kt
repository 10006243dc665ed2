package ru.melrivel.app2.features.resume.create.di

import analytics.ResumeAnalyticsCollector
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import storage.ResumeStorage

/**
 * Builds a ResumeAnalyticsCollector over the scope's ResumeStorage; the ParametersHolder argument is never
 * read.
 */
object ResumeDataFactory67 : Function2<Scope, ParametersHolder, ResumeAnalyticsCollector> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ResumeAnalyticsCollector = 
        ResumeAnalyticsCollector(
            resumeStorage = p1.get<ResumeStorage>()
        )
}
