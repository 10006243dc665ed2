package ru.melrivel.app2.features.resume.create.di

import analytics.ResumeAnalyticsLogger
import org.koin.core.scope.Scope
import pf.a_2
import storage.ResumeStorage

/**
 * Builds a ResumeAnalyticsLogger over the scope's ResumeStorage; the a_2 argument goes unused.
 */
object ResumeDataFactory65 : Function2<Scope, a_2, ResumeAnalyticsLogger> {
    override fun invoke(p1: Scope, p2: a_2): ResumeAnalyticsLogger = 
        ResumeAnalyticsLogger(
            resumeStorage = p1.get<ResumeStorage>()
        )
}
