/*
 * Exposes the comment, advantages and disadvantages texts as observable LiveData and takes the
 * screen's clicks on save and on each of those three texts.
 */
package ru.melrivel.app2.features.company.feedback.presentation.opinion;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.shared.core.vm.BaseViewModel;

public interface OpinionZalneViaViewModel extends BaseViewModel {
    @NotNull
    LiveData<String> getComment();

    @NotNull
    LiveData<String> getAdvantages();

    @NotNull
    LiveData<String> getDisadvantages();

    void onSaveClick();

    void onCommentClick();

    void onAdvantagesClick();

    void onDisadvantagesClick();
}
