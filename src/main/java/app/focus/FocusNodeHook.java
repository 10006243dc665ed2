/*
 * Stability-marked modifier element exposing one detachFocus action with no arguments or result.
 */
package app.focus;

import androidx.compose.ui.Modifier;

import annotations.StabilityMarker;

@StabilityMarker
public interface FocusNodeHook extends Modifier.Element {
    void detachFocus();
}
