package ru.melrivel.app2.features.resume.create.di

import org.koin.core.scope.Scope
import pf.a_2
import storage.ResumeStorage

/**
 * Builds a ResumeAnalyticsSource over the scope's ResumeStorage; the a_2 argument goes unused.
 */
object ResumeDataFactory64 : Function2<Scope, a_2, analytics.ResumeAnalyticsSource> {
    override fun invoke(p1: Scope, p2: a_2): analytics.ResumeAnalyticsSource = 
        analytics.ResumeAnalyticsSource(
            resumeStorage = p1.get<ResumeStorage>()
        )
}
