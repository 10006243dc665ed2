/*
 * Builds the list of resume specialization groups by mapping, with RxJava, the Single of flat
 * specializations that the repository returns.
 */
package ru.melrivel.app2.features.resume.create.domain.usecase.specializations;

import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleMap;

import java.util.List;

import app.captcha.MappingFunction;

import ru.melrivel.app2.components.models.resume.ResumeSpecialization;
import ru.melrivel.app2.features.resume.create.domain.entity.ResumeSpecializationGroup;

import repository.SpecializationsRepository;

public final class GetSpecializationGroupsUseCase {
    public final SpecializationsRepository repository;

    public GetSpecializationGroupsUseCase(SpecializationsRepository repository) {
        this.repository = repository;
    }

    /**
     * The repository is called at once, when invoke runs. The grouping by
     * GetSpecializationGroupsUseCaseInvoke1 runs only when a subscriber receives the list, and a
     * repository error reaches the subscriber unmapped.
     */
    public final Single<List<ResumeSpecializationGroup>> invoke() {
        Single<List<ResumeSpecialization>> specializations = repository.getSpecializations();
        GetSpecializationGroupsUseCaseInvoke1 groupMapper = GetSpecializationGroupsUseCaseInvoke1.INSTANCE;
        MappingFunction mappingFunction = new MappingFunction(groupMapper, 6);
        return new SingleMap<>(specializations, mappingFunction);
    }
}
