/*
 * Registers three singletons on a Module when invoked: Resources, r_2.a_2 and b_2, each built by
 * its own definition object.
 */
package app.di.modules

import Gf.b_2
import Ke.r_2
import android.content.res.Resources
import app.di3.Module

object AppModule : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        module.single<Resources>(definition = ResourcesDefinition)
        module.single<r_2.a_2>(definition = ConfigBuilderDefinition)
        module.single<b_2>(definition = BasicConfigDefinition)
    }
}
