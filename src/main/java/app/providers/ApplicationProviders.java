/*
 * Builds one Module from AppModule.INSTANCE at class initialization and exposes it as a shared
 * constant.
 */
package app.providers;

import app.di2.AppModule;
import app.di3.Module;
import app.util.MiscHelpers;

public abstract class ApplicationProviders {
    public static final Module PROVIDER = MiscHelpers.buildModule(AppModule.INSTANCE);
}
