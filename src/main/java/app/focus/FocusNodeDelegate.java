/*
 * Modifier node that passes itself to the a field of its focusModifier requester from two
 * overrides, through q in A1 and through b in z1. focusModifier must be assigned before either
 * override runs, or the dereference throws a NullPointerException.
 */
package app.focus;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;

public final class FocusNodeDelegate extends Modifier.Node implements FocusModifierMarker {
    public FocusRequester focusModifier;

    @Override
    public void A1() {
        FocusRequester requester = focusModifier;
        requester.a.q(this);
    }

    @Override
    public void z1() {
        FocusRequester requester = focusModifier;
        requester.a.b(this);
    }
}
