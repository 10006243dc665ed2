/*
 * A DivPreloader.PreloadReference whose cancel only calls PreloadReference.Companion.a and nothing
 * else.
 */
package evsanix.stubs;

import com.yandex.div.core.DivPreloader;

public final class EmptyPreloadReference implements DivPreloader.PreloadReference {
    @Override
    public final void cancel() {
        DivPreloader.PreloadReference.Companion.a();
    }
}
