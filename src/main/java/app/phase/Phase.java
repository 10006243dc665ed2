/*
 * Pairs a label with an integer kind, and toString picks its output format from that kind.
 */
package app.phase;


public final class Phase {
    public final int kind;
    public final String label;

    public Phase(String label, int kind) {
        this.kind = kind;
        this.label = label;
    }

    @Override
    public final String toString() {
        // Kind 0 prints the label quoted, e.g. Phase('start'); any other kind prints the bare
        // label.
        switch (this.kind) {
            case 0:
                return "Phase('" + this.label + "')";
            default:
                return this.label;
        }
    }
}
