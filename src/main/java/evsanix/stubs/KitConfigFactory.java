/*
 * An rc.a_2 whose get returns the result of DivKitConfiguration.Builder.b() on each call.
 */
package evsanix.stubs;

import com.yandex.div.core.DivKitConfiguration;

public final class KitConfigFactory implements rc.a_2{
    @Override
    public final Object get() {
        return DivKitConfiguration.Builder.b();
    }
}
