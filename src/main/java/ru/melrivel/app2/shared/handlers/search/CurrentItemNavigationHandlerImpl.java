/*
 * Holds one MutableLiveData created with no value, so observers get nothing until the first index
 * is set; the getter returns that same instance every time.
 */
package ru.melrivel.app2.shared.handlers.search;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

public final class CurrentItemNavigationHandlerImpl implements CurrentItemNavigationHandler {

    @NotNull
    public final MutableLiveData<Integer> currentItem = new MutableLiveData<>();

    @NotNull
    @Override
    public MutableLiveData<Integer> getCurrentItem() {
        return currentItem;
    }
}
