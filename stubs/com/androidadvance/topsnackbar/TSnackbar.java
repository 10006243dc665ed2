// Replacement for TopSnackbar (com.androidadvance.topsnackbar, served by no registry): a message bar shown at the top of the screen for a while.
package com.androidadvance.topsnackbar;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class TSnackbar {
    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final ViewGroup parent;
    private final FrameLayout view;
    private final int duration;
    private final Runnable dismiss = this::dismiss;

    private TSnackbar(@NonNull ViewGroup parent, @NonNull CharSequence text, int duration) {
        this.parent = parent;
        this.duration = duration;
        view = new FrameLayout(parent.getContext());
        int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setBackgroundColor(0xFF323232);
        TextView textView = new TextView(parent.getContext());
        textView.setId(R.id.snackbar_text);
        textView.setText(text);
        textView.setTextColor(0xFFFFFFFF);
        view.addView(textView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @NonNull
    public static TSnackbar make(@NonNull View view, @NonNull CharSequence text, int duration) {
        return new TSnackbar(findParent(view), text, duration);
    }

    /** The nearest CoordinatorLayout, else the activity's content frame (else the nearest frame). */
    private static ViewGroup findParent(View view) {
        FrameLayout fallback = null;
        View current = view;
        while (current != null) {
            if (current instanceof CoordinatorLayout) return (ViewGroup) current;
            if (current instanceof FrameLayout) {
                if (current.getId() == android.R.id.content) return (ViewGroup) current;
                fallback = (FrameLayout) current;
            }
            ViewParent next = current.getParent();
            current = next instanceof View ? (View) next : null;
        }
        if (fallback != null) return fallback;
        if (view instanceof ViewGroup) return (ViewGroup) view;
        throw new IllegalArgumentException("No suitable parent found for the snackbar");
    }

    @NonNull
    public View getView() {
        return view;
    }

    /**
     * The bar is added at once, with no slide-in animation, unlike TopSnackbar, which animates it
     * down from the top.
     */
    public void show() {
        if (view.getParent() == null) {
            ViewGroup.LayoutParams params;
            if (parent instanceof CoordinatorLayout) {
                CoordinatorLayout.LayoutParams p = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                p.gravity = Gravity.TOP;
                params = p;
            } else {
                params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
            }
            parent.addView(view, params);
        }
        MAIN.removeCallbacks(dismiss);
        if (duration != LENGTH_INDEFINITE) {
            MAIN.postDelayed(dismiss, duration == LENGTH_SHORT ? 1500 : duration == LENGTH_LONG ? 2750 : duration);
        }
    }

    /**
     * The bar is removed at once, with no slide-out animation or dismiss callback, unlike
     * TopSnackbar, which animates it away.
     */
    public void dismiss() {
        MAIN.removeCallbacks(dismiss);
        parent.removeView(view);
    }
}
