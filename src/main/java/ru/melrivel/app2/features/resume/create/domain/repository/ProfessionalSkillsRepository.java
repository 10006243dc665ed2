package ru.melrivel.app2.features.resume.create.domain.repository;

import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.melrivel.app2.components.models.professional.skills.ProfessionalSkill;

public interface ProfessionalSkillsRepository {
    @NotNull
    Single<List<ProfessionalSkill>> suggest(int onPage, @Nullable String query, @Nullable String words, @NotNull List<Integer> skipIds);

    /**
     * Creates a skill from a free-text name and emits the resulting entity.
     */
    @NotNull
    Single<ProfessionalSkill> create(@NotNull String name);
}
