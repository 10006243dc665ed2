package app.search.suggest;

import androidx.lifecycle.LiveData;

import kotlin.Unit;

import suggester.SingleListSuggestFragmentViewModel;

/**
 * The search query suggester: picking a suggestion, a row or accepting the typed text stores the
 * query in the filter and signals that the results should open.
 */
public interface SearchSuggestViewModel extends SingleListSuggestFragmentViewModel<String> {

    /**
     * Fires once the chosen query is stored.
     */
    LiveData<Unit> getUpdateLiveData();

    void onItemClick(String data);

    /**
     * The typed text accepted from the search bar; null stores nothing but still opens the results.
     */
    void onSearch(String query);
}
