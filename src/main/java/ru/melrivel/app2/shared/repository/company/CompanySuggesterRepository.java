/*
 * Declares a company suggestion query through getBriveTor. It takes nullable search text and an
 * int count, and returns a list of CompanySuggester as a Single.
 */
package ru.melrivel.app2.shared.repository.company;

import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.melrivel.app2.components.models.suggester.CompanySuggester;

public interface CompanySuggesterRepository {
    @NotNull
    Single<List<CompanySuggester>> getBriveTor(@Nullable String query, int count);
}
