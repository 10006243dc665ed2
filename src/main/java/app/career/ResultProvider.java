package app.career;

/**
 * Supplies an io.reactivex.Completable on demand.
 */
public interface ResultProvider {

    io.reactivex.Completable provide();
}
