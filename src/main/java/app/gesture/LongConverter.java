/*
 * Contract for mapping a long value, either alone or together with an int argument.
 */
package app.gesture;

public interface LongConverter {
    long scaleLong(long value);

    long scaleLongWith(int i, long value);
}
