/*
 * Supplies two reference lists, languages and language levels, each loaded independently as a
 * Single emitting the full list or an error.
 */
package ru.melrivel.app2.features.resume.create.domain.repository;

import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.components.models.language.Language;
import ru.melrivel.app2.components.models.language.LanguageLevel;

public interface LanguageRepository {
   @NotNull
   Single<List<Language>> loadLanguage();

   @NotNull
   Single<List<LanguageLevel>> loadLanguageLevel();
}
