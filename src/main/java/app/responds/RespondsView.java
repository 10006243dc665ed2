/*
 * Contract for the responses screen. It exposes a status LiveData and a LiveData of paged
 * responses, and takes calls to show one response or the empty state, select a tab, handle a
 * response click and refresh.
 */
package app.responds;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;
import androidx.paging.PagingData;

import navigation.Navigable;

import ru.melrivel.app2.components.models.response.DataRespond;
import ru.melrivel.app2.ui.screen.responds.fragment.ResponseTab;

public interface RespondsView extends Navigable {
    MutableLiveData getStatus();

    void showEmpty();

    void showRespond(DataRespond dataRespond);

    void onRespondClick(DataRespond dataRespond);

    LiveData<PagingData<DataRespond>> getResponses();

    void selectTab(ResponseTab responseTab);

    void onRefresh();
}
