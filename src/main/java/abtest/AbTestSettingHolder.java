/*
 * Keeps the given AbTestProvider in a public final field; of the two constructor arguments, only
 * the provider is retained.
 */
package abtest;

import ru.melrivel.plugin.abtest.AbTestSetting;

import abtestsource.AbTestProvider;

public final class AbTestSettingHolder {
    public final AbTestProvider provider;

    public AbTestSettingHolder(AbTestProvider provider, AbTestSetting config) {
        this.provider = provider;
    }
}
