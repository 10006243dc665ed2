/*
 * A single equality test over two SimpleMarker values, extended by TypeSystemContext.
 */
package types;

public interface TypeEqualityChecker {

	boolean areEqual(SimpleMarker a, SimpleMarker b);
}
