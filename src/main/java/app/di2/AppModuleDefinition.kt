/*
 * Provides a function object that takes a Module and returns Unit.
 */
package app.di2

import app.di3.Module
import kotlin.jvm.functions.Function1

object AppModuleDefinition : Function1<Module, Unit> {
    override fun invoke(p1: Module): Unit = Unit
}
