/*
 * Immutable value that holds four strings, each set once by the constructor and read straight from
 * its public final field.
 */
package common.model;

public final class StringQuad {
    public final String first;
    public final String fourth;
    public final String second;
    public final String third;

    public StringQuad(String first, String second, String third, String fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
