/*
 * Builds a Handler whose messages are asynchronous, so they are not held back by the looper's
 * synchronization barriers. On API 28 and above it uses Handler.createAsync. Below that it uses
 * the hidden Handler(Looper, Callback, boolean) constructor, reached by reflection. Reflection
 * failures fall back to an ordinary Handler on the same looper.
 */
package app.compat.core;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.measurement.X_2;
import com.yandex.div.core.view2.DivVisibilityActionTracker$startTracking$$inlined$postDelayed$1;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Map;

public final class HandlerCompat {
    public static Handler createHandler(Looper looper) {
        if (Build.VERSION.SDK_INT >= 28) {
            return HandlerCompatImpl.createAsync(looper);
        }
        try {
            Class<?>[] types = {Looper.class, Handler.Callback.class, Boolean.TYPE};
            Constructor<Handler> ctor = Handler.class.getDeclaredConstructor(types);
            // Passes a null callback and async true. The constructor is looked up by exact
            // parameter types, including primitive boolean.
            return ctor.newInstance(looper, null, Boolean.TRUE);
        } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
            X_2.g0("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
            return new Handler(looper);
        } catch (InvocationTargetException e) {
            // Failures thrown by the constructor itself are rethrown unwrapped when they are
            // unchecked, and otherwise wrapped in RuntimeException.
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException(cause);
        }
    }

    public static final class HandlerCompatImpl {
        public static Handler createAsync(Looper looper) {
            Handler handler = Handler.createAsync(looper);
            return handler;
        }

        /**
         * The token lets the post be removed later with that same token.
         */
        public static boolean postDelayed(Handler handler, DivVisibilityActionTracker$startTracking$$inlined$postDelayed$1 runnable, Map token, long delayMillis) {
            boolean result = handler.postDelayed(runnable, token, delayMillis);
            return result;
        }
    }
}
