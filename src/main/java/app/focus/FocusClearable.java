/*
 * Stability-marked modifier element that exposes a single clearFocus action with no arguments.
 */
package app.focus;

import androidx.compose.ui.Modifier;

import annotations.StabilityMarker;

@StabilityMarker
public interface FocusClearable extends Modifier.Element {
    void clearFocus();
}
