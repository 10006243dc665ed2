/*
 * Wraps one untyped, mutable delegate, and each method casts it to the role it needs: a
 * FloatVectorSpec for the four animation calls, a LazyJavaPackageFragmentProvider for class
 * resolution, a String for construct, or an AppIdProvider for device registration. Which methods
 * work depends on what the delegate holds, because a call whose cast does not match throws
 * ClassCastException.
 */
package app.push

import android.content.Context
import animation.FloatVectorSpec
import animation.SaveResumeScenario
import animation.VectorizedSpec
import app.compose.input.AutoresponseLoadUseCase
import com.google.gson.JsonIOException
import com.google.gson.internal.ObjectConstructor
import com.vk.push.common.AppInfo
import com.vk.push.common.Logger
import config.AppIdProvider
import descriptors.ResolvedClass
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaPackageFragmentProvider
import registration.RegistrationRequest
import app.di.holders.ResumeRepositoryB
import structure.JavaClassModel

open class PushTokenRegistrar(@JvmField var delegate: Any?) : VectorizedSpec, ObjectConstructor<Any?> {

    constructor() : this(ArrayList<Any?>())

    /**
     * Picks the inner value from the scenario. With f=0.5, f2=1.0 and a null scenario it wraps
     * AutoresponseLoadUseCase(0.5, 1.0); otherwise it wraps ResumeRepositoryB(0.5, 1.0, scenario).
     */
    constructor(f: Float, f2: Float, saveResumeScenario: SaveResumeScenario?) : this(
        FloatVectorSpec<SaveResumeScenario>(if (saveResumeScenario != null) ResumeRepositoryB(f, f2, saveResumeScenario) else AutoresponseLoadUseCase(f, f2))
    )

    constructor(i: Int) : this(null)

    /**
     * Resolves nested classes recursively. A top-level class is looked up in a package fragment
     * for its fqName's parent, and an inner class is looked up by name in its outer class's
     * inner-classes scope. A missing result, or one that is not a ResolvedClass, yields null.
     */
    fun resolveClass(javaClass: JavaClassModel): ResolvedClass? {
        val fqName = javaClass.fqName
        val outerClass = javaClass.outerClass
        if (outerClass != null) {
            val outerScope = resolveClass(outerClass)?.innerClassesScope
            val classifier = outerScope?.e(javaClass.name, NoLookupLocation.FROM_JAVA_LOADER)
            return classifier as? ResolvedClass
        }
        val parent = fqName.parent()
        // Only the first fragment returned for the parent package is used, and an empty result
        // gives null.
        val fragment = (delegate as LazyJavaPackageFragmentProvider).d(parent).firstOrNull()
        if (fragment != null) {
            return fragment.l.d.w(javaClass.name, javaClass)
        }
        return null
    }

    /**
     * The spec always reports itself as finite, so its length comes from getDurationNanos.
     */
    override fun isInfinite(): Boolean = false

    override fun getDurationNanos(initialValue: SaveResumeScenario, targetValue: SaveResumeScenario, initialVelocity: SaveResumeScenario): Long =
        (delegate as FloatVectorSpec<SaveResumeScenario>).getDurationNanos(initialValue, targetValue, initialVelocity)

    override fun getValueFromNanos(playTime: Long, initialValue: SaveResumeScenario, targetValue: SaveResumeScenario, initialVelocity: SaveResumeScenario): SaveResumeScenario =
        (delegate as FloatVectorSpec<SaveResumeScenario>).getValueFromNanos(playTime, initialValue, targetValue, initialVelocity)

    override fun getEndVelocity(initialValue: SaveResumeScenario, targetValue: SaveResumeScenario, initialVelocity: SaveResumeScenario): SaveResumeScenario =
        (delegate as FloatVectorSpec<SaveResumeScenario>).getEndVelocity(initialValue, targetValue, initialVelocity)

    override fun getVelocityFromNanos(playTime: Long, initialValue: SaveResumeScenario, targetValue: SaveResumeScenario, initialVelocity: SaveResumeScenario): SaveResumeScenario =
        (delegate as FloatVectorSpec<SaveResumeScenario>).getVelocityFromNanos(playTime, initialValue, targetValue, initialVelocity)

    /**
     * Never returns: it always throws, using the delegate read as a String? for the message.
     */
    override fun construct(): Any? {
        throw JsonIOException(delegate as String?)
    }

    /**
     * The context and the logger both come from the same AppIdProvider delegate, and appInfo is
     * sent as a one-element list.
     */
    suspend fun registerDevice(appInfo: AppInfo) =
        RegistrationRequest((delegate as AppIdProvider).context as Context, listOf(appInfo), (delegate as AppIdProvider).logger as Logger).execute()
}
