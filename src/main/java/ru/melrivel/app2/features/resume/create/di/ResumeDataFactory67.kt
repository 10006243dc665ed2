package ru.melrivel.app2.features.resume.create.di

import analytics.ResumeAnalyticsCollector
import org.koin.core.scope.Scope
import pf.a_2
import storage.ResumeStorage

/**
 * Builds a ResumeAnalyticsCollector over the scope's ResumeStorage; the a_2 argument is never
 * read.
 */
object ResumeDataFactory67 : Function2<Scope, a_2, ResumeAnalyticsCollector> {
    override fun invoke(p1: Scope, p2: a_2): ResumeAnalyticsCollector = 
        ResumeAnalyticsCollector(
            resumeStorage = p1.get<ResumeStorage>()
        )
}
