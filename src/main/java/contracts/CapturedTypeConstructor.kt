/*
 * Implements ScreenContract around a single E_2 projection, reporting no parameters, no
 * declaration descriptor and a non-denotable status. The navigator is the projection itself, the
 * built-ins come from the projection's type, and the supertype depends on the projection's
 * variance.
 */
package contracts

import Nd.E_2
import Nd.p_2
import ad.H_2
import ad.d_2
import app.services.ServiceHelpers
import kotlin.reflect.jvm.internal.impl.builtins.e_2
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.checker.NewCapturedTypeConstructor

class CapturedTypeConstructor(val projection: E_2) : ScreenContract {
    var capturedConstructor: NewCapturedTypeConstructor? = null

    init {
        projection.b()
    }

    override fun getParameters(): List<H_2> = emptyList()

    override fun getNavigator(): E_2 {
        return projection
    }

    override fun getBuiltIns(): e_2 = projection.type.K0().getBuiltIns()

    override fun getSupertypes(): Collection<p_2> {
        // Only OUT_VARIANCE keeps the projection's own type. Any other value falls back to
        // getBuiltIns().n().
        val supertype = if (projection.b() == Variance.OUT_VARIANCE)
            projection.type
        else
            getBuiltIns().n()
        return ServiceHelpers.singletonListOf(supertype)
    }

    override fun getDeclarationDescriptor(): d_2? = null

    override fun isDenotable(): Boolean = false

    override fun toString(): String = "CapturedTypeConstructor($projection)"
}
