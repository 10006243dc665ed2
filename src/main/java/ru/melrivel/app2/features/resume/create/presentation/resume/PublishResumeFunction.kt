package ru.melrivel.app2.features.resume.create.presentation.resume

import ru.melrivel.app2.features.resume.create.domain.scenario.PublishAndSaveResumeScenario

/**
 * Adapts PublishAndSaveResumeScenario to an (Int) -> Any function that forwards the resume id and
 * returns the scenario's result.
 */
private class PublishResumeFunction(private val receiver: PublishAndSaveResumeScenario) : (Int) -> Any {
    override fun invoke(p1: Int): Any = receiver.invoke(p1)
}
