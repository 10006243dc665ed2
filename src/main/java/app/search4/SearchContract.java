/*
 * View model contract for a snippet list search screen. It joins the base view model, lifecycle
 * observer and snippet list roles, and adds a navigation event stream, a search id, a search tap
 * handler and a filter change handler.
 */
package app.search4;

import ru.melrivel.app2.shared.core.vm.BaseViewModel;
import ru.melrivel.app2.shared.snippet.presentation.list.BaseSnippetListFragmentViewModel;

import app.places.ShowVacancyData;

import androidx.lifecycle.LifecycleObserver;

import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent;

public interface SearchContract extends BaseViewModel, LifecycleObserver, BaseSnippetListFragmentViewModel {
    SingleLiveEvent getNavigationEvents();

    String getSearchId();

    void onSearchClick();

    void onFilterChanged(ShowVacancyData data);
}
