/*
 * Memberless root marker that both ErrorMarker and ErrorConstructorMarker extend.
 */
package types;

public interface ConstructorMarker {
}
