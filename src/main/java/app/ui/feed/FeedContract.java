package app.ui.feed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.s_2;
import androidx.lifecycle.LiveData;
import androidx.paging.D_2;

import ru.melrivel.app2.features.company.domain.entity.company.ZalneVia;

import navigation.Navigable;

/**
 * Feed screen: refresh, paged ZalneVia items, and separate getters for search and
 * favorites.
 */
public interface FeedContract extends Navigable, s_2 {
    void refresh();
    MutableLiveData getSearchLiveData();
    LiveData<D_2<ZalneVia>> getPagedItems();
    MutableLiveData getFavoritesLiveData();
}
