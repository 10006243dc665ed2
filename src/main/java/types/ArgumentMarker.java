/*
 * Memberless TypeMarker subtype; TypeSystemContext's M and N accept it.
 */
package types;

public interface ArgumentMarker extends TypeMarker {
}
