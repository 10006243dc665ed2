/*
 * Abstracts reading the current time as a single long value.
 */
package session;

public interface Clock {
    long now();
}
