/*
 * Contract for professional skills: suggesting matches for a text, creating a skill by name, and
 * building a paging source of skills for a position.
 */
package ru.melrivel.app2.features.resume.create.domain.repository;

import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.melrivel.app2.components.models.professional.skills.ProfessionalSkill;
import ru.melrivel.app2.shared.resume.data.repository.ProfessionalSkillsPagingSource;

public interface ProfessionalSkillsRepository {
    /**
     * query and words may be null; skipIds lists skill ids to leave out of the suggestions, and
     * onPage sets how many to return per page.
     */
    @NotNull
    Single<List<ProfessionalSkill>> suggest(int onPage, @Nullable String query, @Nullable String words, @NotNull List<Integer> skipIds);

    /**
     * Emits the created skill, or an error if creation fails.
     */
    @NotNull
    Single<ProfessionalSkill> create(@NotNull String name);

    /**
     * Pages of skills for the position that match the query, without the excluded ids.
     */
    @NotNull
    ProfessionalSkillsPagingSource createProfessionalSkillsPagingSource(@Nullable String professionId, @Nullable String query, @NotNull List<Integer> excludeIds);
}
