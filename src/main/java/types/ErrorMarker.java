/*
 * ConstructorMarker subtype that declares no members of its own.
 */
package types;

public interface ErrorMarker extends ConstructorMarker {
}
