package ru.melrivel.app2.features.resume.create.domain.scenario

/**
 * Publishing was refused because the resume names no position.
 */
class EmptyPositionException : IllegalStateException("Resume has no position")
