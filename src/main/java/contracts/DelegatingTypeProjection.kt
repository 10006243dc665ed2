/*
 * Wraps another p_2 and forwards most calls to it unchanged. b() reports the captured flag given
 * at construction, and d() post-processes the delegate's result.
 */
package contracts

import Nd.E_2
import ad.H_2
import bd.d_2
import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.a
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.p_2

class DelegatingTypeProjection(
    val delegate: p_2,
    val captured: Boolean
) : p_2() {
    override fun a(): Boolean {
        return delegate.a();
    }

    override fun b(): Boolean {
        return captured;
    }

    override fun c(annotations: d_2): d_2 {
        return delegate.c(annotations);
    }

    override fun d(type: Nd.p_2): E_2? {
        val projection = delegate.d(type);
        // A null from the delegate stays null. Otherwise the type's declaration descriptor is
        // passed on only if it is an H_2, and null is passed in its place if not.
        return if (projection != null) a(projection, type.K0().getDeclarationDescriptor() as? H_2) else null;
    }

    override fun e(): Boolean {
        return delegate.e();
    }

    override fun f(topLevelType: Nd.p_2, position: Variance): Nd.p_2 {
        return delegate.f(topLevelType, position);
    }
}
