/*
 * Contract to switch enabling on or off and to ask whether an integer direction is allowed.
 */
package app.focus;

public interface FocusPolicy {
    void setEnabled(boolean enabled);
    boolean canMove(int direction);
}
