/*
 * Memberless SimpleMarker subtype; TypeSystemContext's Z returns it and several queries take it.
 */
package types;

public interface CapturedMarker extends SimpleMarker {
}
