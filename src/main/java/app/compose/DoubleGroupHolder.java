/*
 * Holds two separate ChangeList instances, primary and secondary, both created empty with the
 * holder and never replaced, since the fields are final.
 */
package app.compose;

import helper.AbstractScreenHelper;

public final class DoubleGroupHolder extends AbstractScreenHelper {

    public final ChangeList primary = new ChangeList();
    public final ChangeList secondary = new ChangeList();

    public DoubleGroupHolder() {
        super(25);
    }
}
