package app.threading;

/**
 * Holds a fixed default index for thread-local slots.
 */
public final class LocalPool {
    public static final int INDEX_DEFAULT;
    private static final int MAX_ITEMS =
            4;

    static {
        INDEX_DEFAULT = 0;
        // The thread-local slots are created here but not kept.
        ThreadLocal[] items = new ThreadLocal[MAX_ITEMS];
        for (int i = 0; i < MAX_ITEMS; i++) {
            items[i] = new ThreadLocal();
        }
    }

}
