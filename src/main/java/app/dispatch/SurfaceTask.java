/*
 * Runnable with two fixed forms chosen by constructor. The form taking ac3, Surface and time calls
 * a on the ac3 object with the surface and time. The form taking time, go1 and ho1 passes all
 * three to the static tm0.a. Only the two constructors set kind, to 0 and 1 respectively, so run
 * dispatches on kind without inspecting the stored objects.
 */
package app.dispatch;

import android.view.Surface;

import com.yandex.mobile.ads.impl.ac3;
import com.yandex.mobile.ads.impl.go1;
import com.yandex.mobile.ads.impl.ho1;
import com.yandex.mobile.ads.impl.tm0;

public final class SurfaceTask implements Runnable {
    public final int kind;
    public final Object data;
    public final Object target;
    public final long timeUs;

    public SurfaceTask(long timeUs, go1 data, ho1 target) {
        this.kind = 1;
        this.timeUs = timeUs;
        this.data = data;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((ac3) this.data).a((Surface) this.target, this.timeUs);
                return;
            default:
                long time = this.timeUs;
                tm0.a(time, (go1) this.data, (ho1) this.target);
                return;
        }
    }

    public SurfaceTask(ac3 renderer, Surface surface, long timeUs) {
        this.kind = 0;
        this.data = renderer;
        this.target = surface;
        this.timeUs = timeUs;
    }
}
