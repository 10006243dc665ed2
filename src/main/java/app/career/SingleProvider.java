package app.career;

/**
 * Fetches a single-result request for the given suggestion text.
 */
public interface SingleProvider {

    io.reactivex.internal.operators.single.a_2 fetch(String suggestionText);
}
