/*
 * Declares one call that emits the list of DataExperience models as an RxJava Single.
 */
package ru.melrivel.app2.shared.repository.experiences;

import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.components.models.experience.DataExperience;

public interface ExperienceRepository {
    @NotNull
    Single<List<DataExperience>> getExperiences();
}
