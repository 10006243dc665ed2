package app.search.suggest;

import androidx.lifecycle.MutableLiveData;

import app.util.ObservableSource;

public interface ObservableStringSource extends ObservableSource<String> {
    /**
     * Exposes the backing mutable LiveData; its element type is left raw.
     */
    MutableLiveData getLiveData();
}
