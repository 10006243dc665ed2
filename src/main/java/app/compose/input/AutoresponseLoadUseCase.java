/*
 * Adjusts an AppCompatDelegateImpl's layout to window insets, and also serves as an InsetsListener
 * that hands back a TabImpl. The object constructor is for the insets role and the float
 * constructor is for the tab role; each method casts host to the type its role needs, so calling a
 * method of the other role throws ClassCastException. In the insets role, the action-mode view
 * gets margins matching the fitted insets, and a status guard view of the same height is created
 * or resized, coloured and shown or hidden. The insets are then passed on, with the top inset
 * zeroed when the guard covers it.
 */
package app.compose.input;

import collections.builder.InsetsListener;
import collections.builder.Tab;
import collections.builder.TabImpl;

import color.ContextColorResolver;

import android.content.Context;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatDelegateImpl;
import androidx.appcompat.widget.c0_2;

import java.lang.reflect.Method;
import java.util.WeakHashMap;

import viewcompat.OnApplyWindowInsetsListener;
import viewcompat.ViewCompat;
import viewcompat.ViewPropertyHolder;
import viewcompat.WindowInsetsCompat;

public final class AutoresponseLoadUseCase implements InsetsListener, OnApplyWindowInsetsListener {
    /**
     * Holds an AppCompatDelegateImpl or a TabImpl, depending on which constructor built this
     * object.
     */
    public final Object host;

    public AutoresponseLoadUseCase(Object obj) {
        this.host = obj;
    }

    /**
     * Runs in one pass: fit the insets into e0, update the action-mode margins, update the guard
     * view, then forward the insets, rebuilt only if their top changed.
     */
    @Override // viewcompat.OnApplyWindowInsetsListener
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        boolean showStatusGuard;
        // Kept for the comparison at the end, so a new insets object is built only when newTop has
        // been changed.
        int originalTop = windowInsetsCompat.d();
        AppCompatDelegateImpl appCompatDelegateImpl = (AppCompatDelegateImpl) this.host;
        int newTop = windowInsetsCompat.d();
        View actionModeView = appCompatDelegateImpl.w_3;
        // With no action-mode view, or one whose params carry no margins, no margins change and
        // the guard is hidden.
        if (actionModeView == null || !(actionModeView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            showStatusGuard = false;
        } else {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) appCompatDelegateImpl.w_3.getLayoutParams();
            boolean marginsChanged;
            if (appCompatDelegateImpl.w_3.isShown()) {
                // The two rects are created on the first pass and reused after that, so later
                // passes allocate nothing.
                if (appCompatDelegateImpl.e0 == null) {
                    appCompatDelegateImpl.e0 = new Rect();
                    appCompatDelegateImpl.f0 = new Rect();
                }
                Rect rect = appCompatDelegateImpl.e0;
                Rect rect2 = appCompatDelegateImpl.f0;
                // Rect.set takes left, top, right, bottom, so b, d, c and a supply those four
                // sides in that order.
                rect.set(windowInsetsCompat.b(), windowInsetsCompat.d(), windowInsetsCompat.c(), windowInsetsCompat.a());
                ViewGroup viewGroup = appCompatDelegateImpl.C_3;
                Method method = c0_2.a;
                // If the reflective method is missing, or the call throws and is only logged, rect
                // keeps the raw insets.
                if (method != null) {
                    try {
                        method.invoke(viewGroup, rect, rect2);
                    } catch (Exception e) {
                        Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e);
                    }
                }
                int insetTop = rect.top;
                int insetLeft = rect.left;
                int insetRight = rect.right;
                ViewGroup viewGroup2 = appCompatDelegateImpl.C_3;
                WeakHashMap<View, ViewPropertyHolder> propertyHolders = ViewCompat.a;
                WindowInsetsCompat rootInsets = ViewCompat.e_2.a(viewGroup2);
                // Without root insets, the guard's side margins fall back to 0.
                int rootLeft = rootInsets == null ? 0 : rootInsets.b();
                int rootRight = rootInsets == null ? 0 : rootInsets.c();
                // The margins are written only when they differ, and marginsChanged lets
                // setLayoutParams run once at the end rather than on every pass.
                if (marginLayoutParams.topMargin != insetTop || marginLayoutParams.leftMargin != insetLeft || marginLayoutParams.rightMargin != insetRight) {
                    marginLayoutParams.topMargin = insetTop;
                    marginLayoutParams.leftMargin = insetLeft;
                    marginLayoutParams.rightMargin = insetRight;
                    marginsChanged = true;
                } else {
                    marginsChanged = false;
                }
                Context context = appCompatDelegateImpl.l;
                // A guard is created only when there is a positive top inset and none exists yet;
                // otherwise any existing guard is resized to the new top margin.
                if (insetTop <= 0 || appCompatDelegateImpl.E != null) {
                    View existingGuard = appCompatDelegateImpl.E;
                    if (existingGuard != null) {
                        ViewGroup.MarginLayoutParams guardLayoutParams = (ViewGroup.MarginLayoutParams) existingGuard.getLayoutParams();
                        if (guardLayoutParams.height != marginLayoutParams.topMargin || guardLayoutParams.leftMargin != rootLeft || guardLayoutParams.rightMargin != rootRight) {
                            guardLayoutParams.height = marginLayoutParams.topMargin;
                            guardLayoutParams.leftMargin = rootLeft;
                            guardLayoutParams.rightMargin = rootRight;
                            appCompatDelegateImpl.E.setLayoutParams(guardLayoutParams);
                        }
                    }
                } else {
                    // The new guard starts GONE (8); whether it shows is decided at the end of the
                    // method.
                    View newGuard = new View(context);
                    appCompatDelegateImpl.E = newGuard;
                    newGuard.setVisibility(8);
                    // The width is -1 (MATCH_PARENT), the height equals the top margin, and 51 is
                    // TOP|LEFT gravity (48|3).
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, marginLayoutParams.topMargin, 51);
                    layoutParams.leftMargin = rootLeft;
                    layoutParams.rightMargin = rootRight;
                    appCompatDelegateImpl.C_3.addView(appCompatDelegateImpl.E, -1, layoutParams);
                }
                View statusGuard = appCompatDelegateImpl.E;
                if (statusGuard != null) {
                    // The guard is coloured only while it is not VISIBLE (0), that is, before it
                    // is shown.
                    if (statusGuard.getVisibility() != 0) {
                        View guard = appCompatDelegateImpl.E;
                        // Light status bar flag picks the alternative guard color
                        if ((guard.getWindowSystemUiVisibility() & 8192) != 0) {
                            guard.setBackgroundColor(ContextColorResolver.getColor(context, 2131099654));
                        } else {
                            guard.setBackgroundColor(ContextColorResolver.getColor(context, 2131099653));
                        }
                    }
                }
                // When J is false and a guard exists, the top inset is consumed: children receive
                // 0 so they do not pad again under the guard.
                if (!appCompatDelegateImpl.J && statusGuard != null) {
                    newTop = 0;
                }
                showStatusGuard = statusGuard != null;
            } else {
                // A hidden action-mode view loses its top margin and the guard is hidden.
                if (marginLayoutParams.topMargin != 0) {
                    marginLayoutParams.topMargin = 0;
                    marginsChanged = true;
                } else {
                    marginsChanged = false;
                }
                showStatusGuard = false;
            }
            if (marginsChanged) {
                appCompatDelegateImpl.w_3.setLayoutParams(marginLayoutParams);
            }
        }
        View guardView = appCompatDelegateImpl.E;
        if (guardView != null) {
            // 0 is VISIBLE and 8 is GONE.
            guardView.setVisibility(showStatusGuard ? 0 : 8);
        }
        // For example, with a top inset of 63, a guard present and J false, newTop is 0, so a copy
        // is built with top 0 and the other three sides unchanged.
        if (newTop != originalTop) {
            windowInsetsCompat = windowInsetsCompat.f(windowInsetsCompat.b(), newTop, windowInsetsCompat.c(), windowInsetsCompat.a());
        }
        return ViewCompat.j(view, windowInsetsCompat);
    }

    /**
     * The index is ignored; this returns host for every index and works only on an instance built
     * by the float constructor.
     */
    @Override // collections.builder.InsetsListener
    public Tab get(int index) {
        return (TabImpl) this.host;
    }

    /**
     * Wraps the two floats in a new TabImpl, with 4 as its first argument.
     */
    public AutoresponseLoadUseCase(float first, float second) {
        this.host = new TabImpl(4, first, second);
    }
}
