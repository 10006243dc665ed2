/*
 * Declares one boolean query, isActive, that implementers answer with their current state.
 */
package app.focus;

public interface FocusActiveCheck {
    boolean isActive();
}
