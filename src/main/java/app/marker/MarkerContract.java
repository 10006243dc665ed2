/*
 * Empty interface with no members; implementing it adds no methods.
 */
package app.marker;

public interface MarkerContract {
}
