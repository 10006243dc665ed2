/*
 * A marker contract that adds nothing to Navigable.
 */
package app.resume;

import navigation.Navigable;

public interface ResumeView extends Navigable {
}
