/*
 * Combines Navigable with s_2 into one type and declares no members of its own.
 */
package app.base.lifecycle;

import androidx.lifecycle.s_2;

import navigation.Navigable;

public interface LifecycleContract extends Navigable, s_2 {
}
