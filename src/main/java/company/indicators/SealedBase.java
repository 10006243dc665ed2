package company.indicators;

public abstract class SealedBase {

    // The argument is ignored; it only makes this constructor reachable from subclasses.
    public SealedBase(int i) {
        this();
    }

    /**
     * Private, so instances can only come through the int constructor above.
     */
    private SealedBase() {
    }
}
