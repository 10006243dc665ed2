/*
 * Memberless SimpleMarker subtype; TypeSystemContext.j0 returns SimpleTypeData for it.
 */
package types;

public interface FlexibleMarker extends SimpleMarker {
}
