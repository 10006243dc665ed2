/*
 * Keeps stepping the composer until the target index lies strictly between composer.v and
 * composer.u. On each step it calls moveUp on the applier when ServiceHelpers.hasNodeFlagC accepts
 * the current group.
 */
package app.compose;

import androidx.compose.runtime.m_2;

import app.services.ServiceHelpers;

import composition.NodeApplier;

public final class GroupSkipper {

    public static final void skipUntil(m_2 composer, NodeApplier<Object> applier, int index) {
        while (true) {
            int key = composer.v;
            // Stops when key < index < u, or when key and index are both 0. For example, key 3, u
            // 10 and index 5 returns at once, while index 12 keeps looping.
            if ((index <= key || index >= composer.u) && (key != 0 || index != 0)) {
                composer.H();
                int group = composer.v;
                if (ServiceHelpers.hasNodeFlagC(composer.b, composer.p(group))) {
                    applier.moveUp();
                }
                composer.i();
            } else {
                return;
            }
        }
    }
}
