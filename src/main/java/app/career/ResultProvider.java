package app.career;

/**
 * Supplies an Nb.a_2 on demand.
 */
public interface ResultProvider {

    Nb.a_2 provide();
}
