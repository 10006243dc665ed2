/*
 * Memberless TypeMarker subtype; CapturedMarker and FlexibleMarker extend it.
 */
package types;

public interface SimpleMarker extends TypeMarker {
}
