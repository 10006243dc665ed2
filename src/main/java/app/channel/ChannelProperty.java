/*
 * Builds a per-package lookup key from the cache dependency's package name and returns whatever
 * the data dependency's transform yields for that key.
 */
package app.channel;

import app.platform.CacheDependency;

import app.system.DataDependency;

public final class ChannelProperty {
    public final CacheDependency context;
    public final DataDependency reader;

    public ChannelProperty(CacheDependency cacheDependency, DataDependency dataDependency) {
        this.context = cacheDependency;
        this.reader = dataDependency;
    }

    // Reads the value stored under "ro.channel." followed by the package name.
    public final String readChannel() {
        String packageName = this.context.getPackageName();
        return this.reader.transform("ro.channel.".concat(packageName));
    }
}
