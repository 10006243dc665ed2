/*
 * Class with no fields or methods of its own, exposing one shared INSTANCE.
 */
package app.state;

public final class EmptyState {
    public static final EmptyState INSTANCE = new EmptyState();
}
