/*
 * Registers a result callback for a contract and returns a launcher typed by input I.
 */
package u;

public interface b_2 {
    <I, O> c_2<I> registerForActivityResult(v.a_2<I, O> contract,
                                            a_2<O> callback);
}
