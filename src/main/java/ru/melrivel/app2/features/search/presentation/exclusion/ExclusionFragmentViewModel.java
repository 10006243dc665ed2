/*
 * Contract for the excluded-words screen: the view reports typing, add, remove, clear, accept and
 * input clicks, and observes the word set, the current input and Unit events for clearing the
 * field or showing the filter.
 */
package ru.melrivel.app2.features.search.presentation.exclusion;

import androidx.lifecycle.LiveData;

import java.util.Set;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.shared.core.vm.BaseViewModel;

/**
 * Интерфейс вью-модели для {@link ExclusionFragment}.
 */
public interface ExclusionFragmentViewModel extends BaseViewModel {

    @NotNull LiveData<Unit> getShowFilter();

    /**
     * A Set holds each word at most once.
     */
    @NotNull LiveData<Set<String>> getExcludedWords();

    @NotNull LiveData<Unit> getCleanEditText();

    @NotNull LiveData<String> getInputtingWord();

    void onAddWordClick();

    void onWordChange(@NotNull String word);

    void onRemoveWord(@NotNull String word);

    void onClearClick();

    void onAcceptClick();

    void onInputClick();
}
