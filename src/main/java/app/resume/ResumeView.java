package app.resume;

import base.Navigable;

/**
 * Marker view that adds nothing beyond Navigable.
 */
public interface ResumeView extends Navigable {
}
