/*
 * Produces an untyped RxJava Single from a suggestion text.
 */
package app.career;

public interface SingleProvider {

    io.reactivex.Single fetch(String suggestionText);
}
