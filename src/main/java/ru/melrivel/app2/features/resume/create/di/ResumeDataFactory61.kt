package ru.melrivel.app2.features.resume.create.di

import analytics.ResumeAnalyticsTracker
import org.koin.core.scope.Scope
import pf.a_2
import storage.ResumeStorage

/**
 * Builds a ResumeAnalyticsTracker over the scope's ResumeStorage; the a_2 argument goes unused.
 */
object ResumeDataFactory61 : Function2<Scope, a_2, ResumeAnalyticsTracker> {
    override fun invoke(p1: Scope, p2: a_2): ResumeAnalyticsTracker = 
        ResumeAnalyticsTracker(
            resumeStorage = p1.get<ResumeStorage>()
        )
}
