/*
 * Abstract Listener base with a zero constant; loading the class constructs one kotlin collections
 * object and discards it.
 */
package app.state;

public abstract class DefaultListener implements Listener {
    public static final int DEFAULT_VALUE = 0;

    static {
        new kotlin.collections.c_2();
    }
}
