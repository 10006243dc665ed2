/*
 * Stability-marked modifier element that supplies a FocusRequester through its single
 * getFocusProperties method.
 */
package app.focus;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;

import annotations.StabilityMarker;

@StabilityMarker
public interface FocusPropertiesProvider extends Modifier.Element {
    FocusRequester getFocusProperties();
}
