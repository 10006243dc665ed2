/*
 * Declares the view model for a responds list screen: a paged LiveData stream of DataRespond items
 * and the callbacks the screen makes when shown, on item click and on item display.
 */
package ru.melrivel.app2.ui.screen.responds.fragment;

import androidx.lifecycle.LiveData;
import androidx.paging.PagingData;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.components.models.response.DataRespond;
import ru.melrivel.app2.shared.core.vm.BaseViewModel;
import ru.melrivel.app2.shared.handlers.navigation.NavType;

public interface RespondsFragmentViewModel extends BaseViewModel {

    @NotNull
    LiveData<PagingData<DataRespond>> getPagingData();

    void showed();

    void onItemClick(@NotNull DataRespond item);

    void onRespondShowed(@NotNull DataRespond item);

    /**
     * navType is limited to the values allowed by the NavType annotation.
     */
    void navEvent(@NavType int navType);
}
