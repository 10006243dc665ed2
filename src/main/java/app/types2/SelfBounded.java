/*
 * Marker type whose parameter must implement SelfBounded of itself, as in class Foo implements
 * SelfBounded<Foo>.
 */
package app.types2;

public interface SelfBounded<T extends SelfBounded<T>> {
}
