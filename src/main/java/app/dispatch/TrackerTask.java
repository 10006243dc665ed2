/*
 * Serves three callback interfaces through one pair of untyped fields, and each method casts them
 * as it needs. a_6 returns p2_2.f with context as a Context and value as a String. execute marks
 * the Iterable in context as processed in the uploader's event store. invoke passes value as bf
 * and context as fg1 or x72, chosen by kind, to x80.a. Calling a method other than the one the
 * object was built for fails with ClassCastException.
 */
package app.dispatch;

import android.content.Context;

import com.my.tracker.obfuscated.b2_2;
import com.my.tracker.obfuscated.p2_2;
import com.yandex.mobile.ads.impl.bf;
import com.yandex.mobile.ads.impl.df_2;
import com.yandex.mobile.ads.impl.fg1;
import com.yandex.mobile.ads.impl.x72;
import com.yandex.mobile.ads.impl.x80;
import com.yandex.mobile.ads.impl.y91;

import sync.SyncGuard;

import upload.Uploader;

public final class TrackerTask implements y91, b2_2, SyncGuard.CriticalSection {
    public final int kind;
    public final Object value;
    public final Object context;

    public TrackerTask(int i, Object value, Object context) {
        this.kind = i;
        this.value = value;
        this.context = context;
    }

    @Override
    public Object a_6() {
        return p2_2.f((Context) this.context, (String) this.value);
    }

    @Override
    public Object execute() {
        ((Uploader) this.value).eventStore.markProcessed((Iterable) this.context);
        return null;
    }

    @Override
    public void invoke(Object arg) {
        switch (this.kind) {
            case 0:
                x80.a((bf) this.value, (fg1) this.context, (df_2) arg);
                return;
            default:
                x80.a((bf) this.value, (x72) this.context, (df_2) arg);
                return;
        }
    }
}
