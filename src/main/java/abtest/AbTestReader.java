/*
 * Keeps one AbTestProvider in a public final field set at construction.
 */
package abtest;

import abtestsource.AbTestProvider;

public final class AbTestReader {
    public final AbTestProvider provider;

    public AbTestReader(AbTestProvider provider) {
        this.provider = provider;
    }
}
