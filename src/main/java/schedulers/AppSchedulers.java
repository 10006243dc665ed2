package schedulers;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The app's Rx schedulers in one place: the Android main thread, under the names callers give it
 * (main, mainThread, ui), and the background scheduler for I/O work.
 */
public final class AppSchedulers {

    /** Background work: network, database and file access. */
    public static final Scheduler background = Schedulers.io();

    private AppSchedulers() {
    }

    /** The Android main (UI) thread. */
    public static Scheduler main() {
        return AndroidSchedulers.mainThread();
    }

    public static Scheduler getMain() {
        return main();
    }

    public static Scheduler mainThread() {
        return main();
    }

    public static Scheduler ui() {
        return main();
    }
}
