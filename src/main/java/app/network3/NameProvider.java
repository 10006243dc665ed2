/*
 * Single-method source of a name string for whatever implements it.
 */
package app.network3;

public interface NameProvider {
    String getName();
}
