/*
 * Exposes a mutable show-my-location flag, so the view can both observe it and write to it.
 */
package ru.melrivel.app2.ui.screen.map;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.shared.core.vm.BaseViewModel;

public interface MapFragmentViewModel extends BaseViewModel {
    @NotNull
    MutableLiveData<Boolean> getShowMyLocation();
}
