package app.closing;

/**
 * A router that can close the current flow (CloseCoordinator closes it by navigating to its fixed
 * destination). Declared nowhere in the first commit; written from its implementation.
 */
public interface CloseCapable {
    void close();
}
