/*
 * Memberless marker; TypeSystemContext.i0 returns it, and V and c take it.
 */
package types;

public interface VarianceMarker {
}
