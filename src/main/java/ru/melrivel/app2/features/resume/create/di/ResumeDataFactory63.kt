package ru.melrivel.app2.features.resume.create.di

import analytics.ResumeAnalyticsReporter
import org.koin.core.scope.Scope
import pf.a_2
import storage.ResumeStorage

/**
 * Builds a ResumeAnalyticsReporter over the scope's ResumeStorage; the a_2 argument is never read.
 */
object ResumeDataFactory63 : Function2<Scope, a_2, ResumeAnalyticsReporter> {
    override fun invoke(p1: Scope, p2: a_2): ResumeAnalyticsReporter = 
        ResumeAnalyticsReporter(
            resumeStorage = p1.get<ResumeStorage>()
        )
}
