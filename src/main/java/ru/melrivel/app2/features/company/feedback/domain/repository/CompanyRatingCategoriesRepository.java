/*
 * Declares a suspend function returning the company rating categories; seen from Java, the result
 * goes through the Continuation or is returned directly without suspending.
 */
package ru.melrivel.app2.features.company.feedback.domain.repository;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.melrivel.app2.components.models.company.CompanyRatingCategory;

public interface CompanyRatingCategoriesRepository {
    @Nullable
    Object getCompanyRatingCategories(@NotNull Continuation<? super List<CompanyRatingCategory>> continuation);
}
