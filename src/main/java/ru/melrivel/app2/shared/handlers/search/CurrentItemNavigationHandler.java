/*
 * Shares the current item index as mutable LiveData that any holder can read and set.
 */
package ru.melrivel.app2.shared.handlers.search;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

public interface CurrentItemNavigationHandler {
    @NotNull
    MutableLiveData<Integer> getCurrentItem();
}
