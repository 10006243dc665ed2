/*
 * Supplies a position packed into a long, which SelectionOffsetMeasurer reads.
 */
package textselection;

public interface PositionProvider {
    long getPositionValue();
}
