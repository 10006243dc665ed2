/*
 * A property delegate that accepts writes until its options object is locked, after which every
 * assignment throws before the value changes.
 */
package app.renderer.options

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererOptionsImpl

class ReadOnlyOptionsProperty(initialValue: Any?, val options: DescriptorRendererOptionsImpl) : ObservableProperty<Any?>(initialValue) {
    // Rejects any change once the options are marked read-only.
    override fun beforeChange(property: KProperty<*>, oldValue: Any?, newValue: Any?): Boolean {
        if (options.isLocked) {
            throw IllegalStateException("Cannot modify readonly DescriptorRendererOptions")
        }
        // Returning true lets ObservableProperty store newValue, while the throw above keeps the
        // old value.
        return true
    }
}
