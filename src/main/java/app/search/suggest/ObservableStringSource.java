/*
 * A source of strings that also exposes a MutableLiveData.
 */
package app.search.suggest;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.ObservableSource;

public interface ObservableStringSource extends ObservableSource<String> {
    MutableLiveData getLiveData();
}
