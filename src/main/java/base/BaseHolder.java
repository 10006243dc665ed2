/*
 * Abstract base whose public constructor ignores its int argument and delegates to the private
 * no-argument constructor.
 */
package base;

public abstract class BaseHolder {
    public BaseHolder(int marker) {
        this();
    }

    private BaseHolder() {
    }
}
