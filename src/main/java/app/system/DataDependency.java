/*
 * Single-method contract that maps one String argument, named provider, to another String.
 */
package app.system;

public interface DataDependency {
    String transform(String provider);
}
