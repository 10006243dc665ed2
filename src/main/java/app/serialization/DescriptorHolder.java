/*
 * Builds one Module from ModuleDeclarations.declaration when the class initializes and shares it
 * statically.
 */
package app.serialization;

import app.di3.Module;
import app.util.MiscHelpers;

import modules.ModuleDeclarations;

public abstract class DescriptorHolder {

    public final static Module descriptor = MiscHelpers.buildModule(ModuleDeclarations.declaration);
}
