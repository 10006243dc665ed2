/*
 * Contract for the vacancy search results screen, built on Navigable. List items and the footer
 * come as raw LiveData, state comes through getState, and one-shot events for messages, saved
 * searches, filters, navigation and retry come as SingleLiveEvent streams. The remaining methods
 * either handle user actions or switch the screen between the list, loading, empty, error and
 * information views.
 */
package searchresult;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.z_2;

import app.galdazo.SearchRouter;

import navigation.Navigable;

import ru.melrivel.app2.components.models.vacancy.DataVacancy;
import ru.melrivel.app2.features.search.presentation.searchresult.list.SearchResultListInformation;
import ru.melrivel.app2.features.search.presentation.searchresult.list.SearchResultListState;
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent;

public interface SearchResultView extends Navigable {

    LiveData getItemsLiveData();

    LiveData getFooterLiveData();

    void addToFavorites(DataVacancy vacancy);

    void onResume();

    void onRefresh();

    void hideLoading();

    void scrollToTop();

    void onBackPressed();

    void openVacancy(DataVacancy vacancy);

    SingleLiveEvent getMessageEvents();

    SingleLiveEvent getSaveSearchEvents();

    SingleLiveEvent getOpenFilterEvents();

    SingleLiveEvent getNavigateEvents();

    SingleLiveEvent getRetryEvents();

    /**
     * The only state stream here with a declared element type.
     */
    z_2<SearchResultListState> getState();

    void loadNextPage();

    void showLoading();

    void clearResults();

    void openFilters();

    void showList();

    void showError();

    void showEmptyState();

    void showInformation(SearchResultListInformation information);

    /**
     * Gives the router used for moving on from the results screen.
     */
    SearchRouter getSearchRouter();
}
