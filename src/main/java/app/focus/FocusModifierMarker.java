/*
 * Empty marker interface over ModifierNode that adds no members of its own.
 */
package app.focus;

import nodes.ModifierNode;

public interface FocusModifierMarker extends ModifierNode {
}
