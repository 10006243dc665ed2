/*
 * Empty interface declaring no members; implementing it adds no behaviour.
 */
package app.markers;

public interface Marker {
}
