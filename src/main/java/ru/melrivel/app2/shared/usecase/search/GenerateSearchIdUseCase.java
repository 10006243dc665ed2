/*
 * Produces a new search ID string on each invoke call by delegating to the shared
 * SearchIdGenerator instance.
 */
package ru.melrivel.app2.shared.usecase.search;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.components.utils.SearchIdGenerator;

public final class GenerateSearchIdUseCase {
    /**
     * Возвращает новый ID поиска
     */
    @NotNull
    public final String invoke() {
        return SearchIdGenerator.INSTANCE.generate();
    }
}
