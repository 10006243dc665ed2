/*
 * Implements a popup rating experiment that counts screens. The constructor reads the stored
 * screen count synchronously and prepares activity and fragment callbacks that both hold this
 * object. onEnabled registers the activity callbacks on the application; attachFragmentCallbacks
 * registers the fragment callbacks on a FragmentActivity and records it by weak reference.
 * onDisabled reverses both registrations, empties that record and clears the cached count.
 */
package ru.melrivel.app2.shared.rating.expirement.popup.screencount;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentActivity;

import app.lifecycle.ScreenCountCallbacks;
import storage.RatingStorageContract;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import ru.melrivel.app2.di.AppDiModule;
import ru.melrivel.app2.shared.rating.expirement.DalmeNix;

public final class ScreenCountDalmeNix extends DalmeNix {

    public final Application application;

    public final AppDiModule appComponent;

    public final ScreenCountCallbacks activityLifecycleCallbacks;

    public final ScreenCountFragmentCallbacks fragmentCallbacks;

    public final String experimentName = "ScreenCountDalmeNix";

    public final DalmeNix.RatingType ratingType = DalmeNix.RatingType.POPUP;

    /**
     * Nullable; onDisabled resets it to null.
     */
    public Integer screenCountCache;
    /**
     * Loaded from storage in the constructor.
     */
    public int screenCount;

    /**
     * Holds WeakReferences so recorded activities can still be garbage collected; onDisabled walks
     * and then empties this list.
     */
    public final ArrayList observedActivities = new ArrayList();

    public ScreenCountDalmeNix(Application application, RatingStorageContract storage, AppDiModule appComponent) {
        super(storage);
        // Any throwable, checked ones included, is rethrown unchanged rather than wrapped.
        try {
            this.application = application;
            this.appComponent = appComponent;
            // runBlocking blocks the constructing thread until the storage read returns; the
            // result is read as a Number and narrowed to int.
            this.screenCount = ((Number) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new ScreenCountDalmeNix$screenCount$1(storage, null))).intValue();
            this.fragmentCallbacks = new ScreenCountFragmentCallbacks(this);
            this.activityLifecycleCallbacks = new ScreenCountCallbacks(this);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final void access$attachFragmentCallbacks(ScreenCountDalmeNix screenCountDalmeNix, Activity activity) {
        FragmentActivity fragmentActivity;
        // Calling getClass throws NullPointerException at once if the instance is null.
        screenCountDalmeNix.getClass();
        // Activities that are not FragmentActivity have no support fragment manager, so they are
        // ignored and not recorded.
        if (activity instanceof FragmentActivity) {
            fragmentActivity = (FragmentActivity) activity;
        } else {
            fragmentActivity = null;
        }
        if (fragmentActivity != null) {
            // The true flag also delivers events from child fragments, not only top-level ones.
            fragmentActivity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(screenCountDalmeNix.fragmentCallbacks, true);
            screenCountDalmeNix.observedActivities.add(new WeakReference(fragmentActivity));
        }
    }

    public final void attachFragmentCallbacks(Activity activity) {
        access$attachFragmentCallbacks(this, activity);
    }

    @Override
    public String getExperimentName() {
        return this.experimentName;
    }

    @Override
    public DalmeNix.RatingType getRatingType() {
        return this.ratingType;
    }

    @Override
    public void onEnabled() {
        Application application;
        Context applicationContext = this.application.getApplicationContext();
        // If the application context is not an Application, nothing is registered and enabling
        // does nothing.
        if (applicationContext instanceof Application) {
            application = (Application) applicationContext;
        } else {
            application = null;
        }
        if (application != null) {
            application.registerActivityLifecycleCallbacks(this.activityLifecycleCallbacks);
        }
    }

    @Override
    public void onDisabled() {
        Application application;
        Context applicationContext = this.application.getApplicationContext();
        if (applicationContext instanceof Application) {
            application = (Application) applicationContext;
        } else {
            application = null;
        }
        if (application != null) {
            application.unregisterActivityLifecycleCallbacks(this.activityLifecycleCallbacks);
        }
        this.screenCountCache = null;
        ArrayList arrayList = this.observedActivities;
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            // An activity already collected yields null and is skipped.
            FragmentActivity activity = (FragmentActivity) ((WeakReference) it.next()).get();
            if (activity != null) {
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                if (fragmentManager != null) {
                    fragmentManager.unregisterFragmentLifecycleCallbacks(this.fragmentCallbacks);
                }
            }
        }
        // Cleared after unregistering, so a later enable starts with no recorded activities.
        arrayList.clear();
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at run time, so nothing is checked; T is inferred as RuntimeException
        // at the call site, and the method never returns.
        throw (T) thrown;
    }
}
