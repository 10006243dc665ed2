/*
 * Exposes results as MutableLiveData, with calls to clear them and to reset.
 */
package app.results;

import androidx.lifecycle.MutableLiveData;

public interface ResultsHolder {

    MutableLiveData getResults();

    void clearResults();

    void reset();
}
