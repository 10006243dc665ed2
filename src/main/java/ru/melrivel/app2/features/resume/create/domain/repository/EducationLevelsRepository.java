/*
 * Supplies education levels one page at a time as a Single that emits that page's list or an
 * error.
 */
package ru.melrivel.app2.features.resume.create.domain.repository;

import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.components.models.education.DataEducationLevel;

public interface EducationLevelsRepository {
   /**
    * page picks which slice is loaded and count how many entries it holds.
    */
   @NotNull
   Single<List<DataEducationLevel>> getEducationLevels(int page, int count);
}
