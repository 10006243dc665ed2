/*
 * Memberless ConstructorMarker subtype; TypeSystemContext.d0 maps it to ErrorTypeData.
 */
package types;

public interface ErrorConstructorMarker extends ConstructorMarker {
}
