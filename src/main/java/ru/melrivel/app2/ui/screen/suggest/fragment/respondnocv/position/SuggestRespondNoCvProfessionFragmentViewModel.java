/*
 * A suggest view model whose items are plain strings, with an extra non-null LiveData that carries
 * a position as text.
 */
package ru.melrivel.app2.ui.screen.suggest.fragment.respondnocv.position;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.ui.screen.suggest.fragment.base.SuggestBaseFragmentViewModel;

public interface SuggestRespondNoCvProfessionFragmentViewModel extends SuggestBaseFragmentViewModel<String> {

    @NotNull
    LiveData<String> getPositionData();
}
