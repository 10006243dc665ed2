package u;

/**
 * A launcher for activity results.
 *
 * @param <I> type of the input required to launch
 */
public abstract class c_2<I> {
    /**
     * Launch with an explicit input
     *
     * @param input the input the contract demands for launching
     */
    public abstract void a(Object input);
}
