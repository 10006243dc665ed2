/*
 * Supplies a line count through its only getter.
 */
package textselection;

public interface LineCountProvider {
    int getLineCount();
}
