/*
 * Mutable record of one found link: its text and its start and end offsets.
 */
package app.search;

public final class LinkMatch {
    public int end;
    public int start;
    public String text;
}
