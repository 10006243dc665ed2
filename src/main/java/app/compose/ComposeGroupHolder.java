/*
 * Owns one ChangeList, created with the holder, and forwards applyChanges straight to its apply
 * method. The applier, composer and third argument are passed through unchanged and in the same
 * order.
 */
package app.compose;

import androidx.compose.runtime.m_2;

import composition.NodeApplier;

import helper.AbstractScreenHelper;

public final class ComposeGroupHolder extends AbstractScreenHelper {

    public final ChangeList group = new ChangeList();

    public ComposeGroupHolder() {
        super(25);
    }

    public final void applyChanges(NodeApplier value, m_2 composer,
            androidx.compose.runtime.e_2.a_2 material) {
        group.apply(value, composer, material);
    }
}
