/*
 * Builds one Module from AppModuleDefinition.INSTANCE when the class initializes and exposes it as
 * a shared constant.
 */
package app.providers;

import app.di2.AppModuleDefinition;
import app.di3.Module;
import app.util.MiscHelpers;

public abstract class SharedProviders {
    public static final Module PROVIDER = MiscHelpers.buildModule(AppModuleDefinition.INSTANCE);
}
