/*
 * One object implements three callback interfaces and binds a target and an argument so a later
 * callback can complete a fixed call. The Drawable callback and the Task completion callback
 * ignore kind and always use the same pairing. invoke() uses kind to choose among four static x80
 * overloads, passing the delivered object as a df_2.
 */
package app.dispatch;

import android.content.Intent;
import android.graphics.drawable.Drawable;

import com.google.android.gms.tasks.Task;
import com.yandex.mobile.ads.impl.ad0;
import com.yandex.mobile.ads.impl.bf;
import com.yandex.mobile.ads.impl.df_2;
import com.yandex.mobile.ads.impl.f01;
import com.yandex.mobile.ads.impl.hg1;
import com.yandex.mobile.ads.impl.jc3;
import com.yandex.mobile.ads.impl.x80;
import com.yandex.mobile.ads.impl.xz0;
import com.yandex.mobile.ads.impl.y91;
import com.yandex.mobile.ads.impl.yy0;

import tasks.TaskListener;

public final class CallbackAdapter2 implements yy0, y91, TaskListener {
    public final int kind;
    public final Object target;
    public final Object argument;

    public CallbackAdapter2(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public void a(Drawable drawable) {
        // Ignores kind: target and argument must be an f01 and an xz0 whatever kind was given.
        f01.a((f01) this.target, (xz0) this.argument, drawable);
    }

    @Override
    public void invoke(Object obj) {
        // Kinds 1 to 3 pick specific argument types, while 0 and any other value use the jc3
        // overload, so argument's runtime type must match the kind.
        switch (this.kind) {
            case 1:
                x80.d((bf) this.target, (Exception) this.argument, (df_2) obj);
                return;
            case 2:
                x80.a((bf) this.target, (ad0) this.argument, (df_2) obj);
                return;
            case 3:
                x80.a((bf) this.target, (hg1) this.argument, (df_2) obj);
                return;
            default:
                x80.a((bf) this.target, (jc3) this.argument, (df_2) obj);
                return;
        }
    }

    @Override
    public void onComplete(Task task) {
        // Also ignores kind: target must be an h_2 and argument an Intent, and the finished Task
        // is passed through unchanged.
        com.google.firebase.messaging.h_2.b((com.google.firebase.messaging.h_2) this.target, (Intent) this.argument, task);
    }
}
