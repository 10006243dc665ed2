package app.results;

import androidx.lifecycle.C_2;

/**
 * Holds observable results that can be cleared or reset.
 */
public interface ResultsHolder {

    C_2 getResults();

    void clearResults();

    void reset();
}
