package app.compose.ripple;

/**
 * An owner of a ripple view, reset before that view is reused.
 */
public interface RippleResettable {
    /**
     * Called when the host takes this owner's view away to give it to another owner.
     */
    void reset();
}
