/*
 * Marker interface that adds no members of its own to BriveTorListener.
 */
package app.company5;

import app.ui.suggest.BriveTorListener;

public interface ScopedContract extends BriveTorListener {
}
