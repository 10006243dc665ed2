/*
 * Marker interface that adds nothing to Listener beyond a separate type.
 */
package app.common;

import app.state.Listener;

public interface BaseListener extends Listener {
}
