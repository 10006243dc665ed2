/*
 * Serves as a ResponseListener, as a KeyInputHandler and as a ResultListener through a single
 * delegate object whose expected type differs per role. Network results are forwarded unchanged to
 * an h_2. Key events are mapped to Compose text-editing commands by checking, in order, the
 * delegate predicate with Shift, the predicate alone, Ctrl, Shift, and finally plain keys,
 * stopping at the first branch that applies. The update-manager factory reads a Context through
 * nested holders and returns a new d_2.
 */
package app.compose.input;

import app.dispatch.SalariesCacheKey;

import holders.ContextHolder;

import kotlin.jvm.functions.Function1;

import keys.KeyInputHandler;
import keys.KeyBindings;

import android.content.Context;
import android.content.IntentFilter;
import android.view.KeyEvent;

import androidx.compose.foundation.text.KeyCommand;

import appset.ServiceWrapper;

import app.input.DisposableUtils;
import app.input.KeyEventWrapper;
import app.input.KeyIdMatcher;

import app.search.KeyEventUtils;

import com.google.android.gms.measurement.internal.h_2;
import com.google.android.play.core.appupdate.d_2;

import java.io.IOException;
import java.util.HashSet;
import java.util.Map;

import network.ResponseListener;
import providers.ResultListener;

public final class AutoresponseStatusUseCase implements KeyInputHandler, ResponseListener, ResultListener {
    /**
     * Must be an h_2, a Function1 on KeyEventWrapper returning Boolean, or a ContextHolder,
     * matching the method that is called; otherwise the cast throws.
     */
    public Object delegate;

    public AutoresponseStatusUseCase(Object obj) {
        this.delegate = obj;
    }

    /**
     * All five arguments go to the delegate's r method unchanged and in the same order.
     */
    @Override // network.ResponseListener
    public void deliverResult(String name, int status, IOException error, byte[] body, Map headers) {
        h_2 target = (h_2) this.delegate;
        target.r(name, status, error, body, headers);
    }

    @Override // keys.KeyInputHandler
    public KeyCommand mapKeyEvent(KeyEvent keyEvent) {
        // When the predicate accepts the event and Shift is held, only Z maps (to REDO); any other
        // key returns null and does not fall through to the later tables.
        if (((Boolean) ((Function1) this.delegate).invoke(new KeyEventWrapper(keyEvent))).booleanValue() && keyEvent.isShiftPressed()) {
            long key = KeyEventUtils.fromKeyCode(keyEvent.getKeyCode());
            int stable = KeyBindings.stable;
            if (KeyIdMatcher.matches(key, KeyBindings.Z)) {
                return KeyCommand.REDO;
            }
            return null;
        }
        // The predicate runs again on a fresh wrapper; this branch is reached only when Shift is
        // not held.
        if (((Boolean) ((Function1) this.delegate).invoke(new KeyEventWrapper(keyEvent))).booleanValue()) {
            // Here the id comes from the whole event through DisposableUtils, whereas the other
            // branches use only the key code.
            long shortcutKey = DisposableUtils.keyCodeToId(keyEvent);
            int stable = KeyBindings.stable;
            // For example, Insert accepted by the predicate without Shift gives COPY; with Shift
            // it reaches the first branch and returns null.
            if (KeyIdMatcher.matches(shortcutKey, KeyBindings.C) ? true : KeyIdMatcher.matches(shortcutKey, KeyBindings.Insert)) {
                return KeyCommand.COPY;
            }
            if (KeyIdMatcher.matches(shortcutKey, KeyBindings.V)) {
                return KeyCommand.PASTE;
            }
            if (KeyIdMatcher.matches(shortcutKey, KeyBindings.X)) {
                return KeyCommand.CUT;
            }
            if (KeyIdMatcher.matches(shortcutKey, KeyBindings.A)) {
                return KeyCommand.SELECT_ALL;
            }
            if (KeyIdMatcher.matches(shortcutKey, KeyBindings.Y)) {
                return KeyCommand.REDO;
            }
            if (KeyIdMatcher.matches(shortcutKey, KeyBindings.Z)) {
                return KeyCommand.UNDO;
            }
            return null;
        }
        // Ctrl without predicate acceptance yields no command, so Ctrl combinations are never read
        // as plain navigation or editing keys.
        if (keyEvent.isCtrlPressed()) {
            return null;
        }
        // Shift turns movement keys into their selecting forms, and Shift+Insert gives PASTE.
        if (keyEvent.isShiftPressed()) {
            long shiftKey = KeyEventUtils.fromKeyCode(keyEvent.getKeyCode());
            int stable = KeyBindings.stable;
            if (KeyIdMatcher.matches(shiftKey, KeyBindings.DirectionLeft)) {
                return KeyCommand.SELECT_LEFT_CHAR;
            }
            if (KeyIdMatcher.matches(shiftKey, KeyBindings.DirectionRight)) {
                return KeyCommand.SELECT_RIGHT_CHAR;
            }
            if (KeyIdMatcher.matches(shiftKey, KeyBindings.DirectionUp)) {
                return KeyCommand.SELECT_UP;
            }
            if (KeyIdMatcher.matches(shiftKey, KeyBindings.DirectionDown)) {
                return KeyCommand.SELECT_DOWN;
            }
            if (KeyIdMatcher.matches(shiftKey, KeyBindings.PageUp)) {
                return KeyCommand.SELECT_PAGE_UP;
            }
            if (KeyIdMatcher.matches(shiftKey, KeyBindings.PageDown)) {
                return KeyCommand.SELECT_PAGE_DOWN;
            }
            if (KeyIdMatcher.matches(shiftKey, KeyBindings.MoveHome)) {
                return KeyCommand.SELECT_LINE_START;
            }
            if (KeyIdMatcher.matches(shiftKey, KeyBindings.MoveEnd)) {
                return KeyCommand.SELECT_LINE_END;
            }
            if (KeyIdMatcher.matches(shiftKey, KeyBindings.Insert)) {
                return KeyCommand.PASTE;
            }
            return null;
        }
        // With no modifier branch taken, keys map to movement, editing, clipboard or TAB; unmapped
        // keys return null.
        long plainKey = KeyEventUtils.fromKeyCode(keyEvent.getKeyCode());
        int stable = KeyBindings.stable;
        if (KeyIdMatcher.matches(plainKey, KeyBindings.DirectionLeft)) {
            return KeyCommand.LEFT_CHAR;
        }
        if (KeyIdMatcher.matches(plainKey, KeyBindings.DirectionRight)) {
            return KeyCommand.RIGHT_CHAR;
        }
        if (KeyIdMatcher.matches(plainKey, KeyBindings.DirectionUp)) {
            return KeyCommand.UP;
        }
        if (KeyIdMatcher.matches(plainKey, KeyBindings.DirectionDown)) {
            return KeyCommand.DOWN;
        }
        if (KeyIdMatcher.matches(plainKey, KeyBindings.PageUp)) {
            return KeyCommand.PAGE_UP;
        }
        if (KeyIdMatcher.matches(plainKey, KeyBindings.PageDown)) {
            return KeyCommand.PAGE_DOWN;
        }
        if (KeyIdMatcher.matches(plainKey, KeyBindings.MoveHome)) {
            return KeyCommand.LINE_START;
        }
        if (KeyIdMatcher.matches(plainKey, KeyBindings.MoveEnd)) {
            return KeyCommand.LINE_END;
        }
        if (KeyIdMatcher.matches(plainKey, KeyBindings.Enter)) {
            return KeyCommand.NEW_LINE;
        }
        if (KeyIdMatcher.matches(plainKey, KeyBindings.Backspace)) {
            return KeyCommand.DELETE_PREV_CHAR;
        }
        if (KeyIdMatcher.matches(plainKey, KeyBindings.Delete)) {
            return KeyCommand.DELETE_NEXT_CHAR;
        }
        if (KeyIdMatcher.matches(plainKey, KeyBindings.Paste)) {
            return KeyCommand.PASTE;
        }
        if (KeyIdMatcher.matches(plainKey, KeyBindings.Cut)) {
            return KeyCommand.CUT;
        }
        if (KeyIdMatcher.matches(plainKey, KeyBindings.Copy)) {
            return KeyCommand.COPY;
        }
        if (KeyIdMatcher.matches(plainKey, KeyBindings.TabKey)) {
            return KeyCommand.TAB;
        }
        return null;
    }

    /**
     * The delegate must be a ContextHolder whose source is a ServiceWrapper holding a Context, or
     * the casts throw.
     */
    @Override // providers.ResultListener
    public Object createAppUpdateManager() {
        Context context = (Context) ((ServiceWrapper) ((ContextHolder) this.delegate).source).context;
        SalariesCacheKey.format(android.os.Process.myUid(), "UID: [", "]  PID: [", "] ", android.os.Process.myPid())
                .concat("AppUpdateListenerRegistry");
        new IntentFilter("com.google.android.play.core.install.ACTION_INSTALL_STATUS");
        d_2 manager = new d_2();
        new HashSet<>();
        context.getApplicationContext();
        return manager;
    }

    /**
     * Leaves delegate null, so each of the three methods throws NullPointerException until the
     * public field is assigned.
     */
    public AutoresponseStatusUseCase() {}
}
