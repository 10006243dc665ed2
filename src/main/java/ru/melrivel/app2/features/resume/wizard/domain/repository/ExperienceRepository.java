/*
 * Declares storage for the wizard's work-experience list: a plain getter and setter, lookup by id,
 * and an Observable stream of the list.
 */
package ru.melrivel.app2.features.resume.wizard.domain.repository;

import io.reactivex.Observable;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.melrivel.app2.components.models.cv.DataCvExperience;

public interface ExperienceRepository {

    @NotNull
    List<DataCvExperience> getExperiences();

    void setExperiences(@NotNull List<DataCvExperience> experienceList);

    /**
     * Nullable because no stored experience may match the id.
     */
    @Nullable
    DataCvExperience getById(int experienceId);

    @NotNull
    Observable<List<DataCvExperience>> getExperienceObservable();
}
