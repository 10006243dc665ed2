package ru.melrivel.app2.features.resume.create.di

import analytics.ResumeAnalyticsSender
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import storage.ResumeStorage

/**
 * Builds a ResumeAnalyticsSender over the scope's ResumeStorage; the ParametersHolder argument goes unused.
 */
object ResumeDataFactory62 : Function2<Scope, ParametersHolder, ResumeAnalyticsSender> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ResumeAnalyticsSender = 
        ResumeAnalyticsSender(
            resumeStorage = p1.get<ResumeStorage>()
        )
}
