/*
 * Wraps GetSpecializationGroupsUseCase, so callers need only this provider, which owns the
 * specializations repository.
 */
package ru.melrivel.app2.features.resume.create.domain.usecase.specializations

import io.reactivex.Single
import repository.SpecializationsRepository
import ru.melrivel.app2.features.resume.create.domain.entity.ResumeSpecializationGroup

/**
 * Gives the specializations dictionary grouped by its top-level nodes (GetSpecializationGroupsUseCase).
 */
class SpecializationGroupsProvider(
    private val specializationsRepository: SpecializationsRepository,
) {
    /**
     * Builds a new use case around the same repository on each call.
     */
    fun getSpecializationGroups(): Single<List<ResumeSpecializationGroup>> =
        GetSpecializationGroupsUseCase(specializationsRepository).invoke()
}
