/*
 * Keeps one SingleProvider in a public final field and adds no behaviour.
 */
package app.holders.career;

import app.career.SingleProvider;

public final class SingleProviderHolder {
    public final SingleProvider component;

    public SingleProviderHolder(SingleProvider singleProvider) {
        this.component = singleProvider;
    }
}
