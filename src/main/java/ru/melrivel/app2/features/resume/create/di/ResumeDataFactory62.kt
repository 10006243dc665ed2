package ru.melrivel.app2.features.resume.create.di

import analytics.ResumeAnalyticsSender
import org.koin.core.scope.Scope
import pf.a_2
import storage.ResumeStorage

/**
 * Builds a ResumeAnalyticsSender over the scope's ResumeStorage; the a_2 argument goes unused.
 */
object ResumeDataFactory62 : Function2<Scope, a_2, ResumeAnalyticsSender> {
    override fun invoke(p1: Scope, p2: a_2): ResumeAnalyticsSender = 
        ResumeAnalyticsSender(
            resumeStorage = p1.get<ResumeStorage>()
        )
}
