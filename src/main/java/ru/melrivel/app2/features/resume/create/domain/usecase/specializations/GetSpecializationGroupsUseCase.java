package ru.melrivel.app2.features.resume.create.domain.usecase.specializations;

import Nb.t_2;

import app.captcha.MappingFunction;

import repositories.SpecializationsRepository;

public final class GetSpecializationGroupsUseCase {
    public final SpecializationsRepository repository;

    public GetSpecializationGroupsUseCase(SpecializationsRepository repository) {
        this.repository = repository;
    }

    /**
     * Returns the repository's specializations wrapped in a single that maps them into groups;
     * nothing runs until something subscribes.
     */
    public final io.reactivex.internal.operators.single.a_2 invoke() {
        t_2 specializations = repository.getSpecializations();
        GetSpecializationGroupsUseCase$invoke$1 groupMapper = GetSpecializationGroupsUseCase$invoke$1.f;
        // The second argument selects which mapping variant the shared function class applies.
        MappingFunction mappingFunction = new MappingFunction(groupMapper, 6);
        return new io.reactivex.internal.operators.single.a_2<>(specializations, mappingFunction);
    }
}
