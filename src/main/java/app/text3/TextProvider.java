/*
 * Supplies a string on demand through its one getValue method.
 */
package app.text3;

public interface TextProvider {
   String getValue();
}
