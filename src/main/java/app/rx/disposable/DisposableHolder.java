/*
 * Container of disposables guarded by its own monitor. Members are kept in an open-addressed hash
 * set that is created on first add. Adding, deleting and detaching the set in dispose or clear all
 * happen under the lock, while the volatile disposed flag lets each method return early without
 * locking. dispose and clear both detach the whole set under the lock and then dispose its members
 * outside it. dispose also marks the holder, so every later add disposes its argument at once
 * instead of keeping it.
 */
package app.rx.disposable;

import com.google.android.gms.internal.measurement.ErrorReporter;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.internal.util.ExceptionHelper;

import container.DisposableContainer;

import functions.RxObjects;

import util.OpenHashSet;

import java.util.ArrayList;
import java.util.List;

public final class DisposableHolder implements Disposable2, DisposableContainer {
    /**
     * Null until the first add and null again after dispose or clear; only read or replaced while
     * holding the lock.
     */
    public OpenHashSet<Disposable2> disposables;
    public volatile boolean disposed;

    @Override
    public boolean add(Disposable2 d) {
        RxObjects.requireNonNull(d, "disposable is null");
        // Checked once without the lock and again inside it, because another thread may dispose
        // the holder between the two checks.
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    OpenHashSet<Disposable2> set = disposables;
                    if (set == null) {
                        set = new OpenHashSet<Disposable2>();
                        // capacity of 16 slots with a load factor of 0.75
                        int capacity = 1 << 32 - Integer.numberOfLeadingZeros(15);
                        // With capacity 16 the mask is 15, so a hash reduces to a slot with a
                        // single AND, and maxSize is 0.75 times 16, which is 12.
                        set.mask = capacity - 1;
                        set.maxSize = (int) (0.75F * capacity);
                        set.keys = new Object[capacity];
                        disposables = set;
                    }
                    set.add(d);
                    return true;
                }
            }
        }
        // Reached only when the holder is already disposed; the argument is disposed immediately
        // so it is not left open, and false tells the caller it was not kept.
        d.dispose();
        return false;
    }

    @Override
    public boolean remove(Disposable2 d) {
        // Unlike delete, a member that is found and removed here is also disposed; a member that
        // is not present is left untouched and false is returned.
        if (!delete(d)) {
            return false;
        }
        d.dispose();
        return true;
    }

    @Override
    public boolean delete(Disposable2 d) {
        RxObjects.requireNonNull(d, "disposables is null");
        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (disposed) {
                return false;
            }

            OpenHashSet<Disposable2> set = disposables;
            if (set == null) {
                return false;
            }
            // open addressing lookup with linear probing
            Object[] keys = set.keys;
            int mask = set.mask;
            // Multiplies by a fixed odd constant, folds the high 16 bits into the low ones and
            // masks. The result has to match the slot the set chose on insert, or the probe starts
            // in the wrong place.
            int hash = d.hashCode() * -1640531527;
            int pos = (hash ^ hash >>> 16) & mask;
            Object current = keys[pos];
            if (current == null) {
                return false;
            }
            // Linear probing: step one slot at a time, wrapping through the mask, until an element
            // equal to d is found or an empty slot ends the search.
            while (!current.equals(d)) {
                pos = pos + 1 & mask;
                current = keys[pos];
                if (current == null) {
                    return false;
                }
            }
            set.removeEntry(pos, mask, keys);
        }
        return true;
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }

    @Override
    public void dispose() {
        // The unlocked read lets repeat calls return cheaply, and the locked re-check makes sure
        // only one caller detaches the set and disposes its members.
        if (disposed) {
            return;
        }
        OpenHashSet<Disposable2> set;
        synchronized (this) {
            if (disposed) {
                return;
            }
            disposed = true;
            set = disposables;
            disposables = null;
        }

        // Members are disposed after the lock is released, so slow or failing dispose calls do not
        // hold up add or delete on other threads.
        disposeAll(set);
    }

    /**
     * Disposes and drops every current member like dispose, but leaves the holder open, so a later
     * add starts a fresh set.
     */
    public void clear() {
        if (disposed) {
            return;
        }
        OpenHashSet<Disposable2> set;
        synchronized (this) {
            if (disposed) {
                return;
            }
            set = disposables;
            disposables = null;
        }

        disposeAll(set);
    }

    /**
     * Walks every slot of the backing array, skips empty slots and keeps going after a member
     * fails. Each failure is first passed to throwIfFatal and then collected. A single collected
     * failure is rethrown through wrapOrThrow, and two or more are thrown together as a
     * CompositeException.
     */
    public static void disposeAll(OpenHashSet set) {
        if (set == null) {
            return;
        }
        Object[] array = set.keys;
        List<Throwable> exs = null;
        for (Object o : array) {
            if (o instanceof Disposable2) {
                try {
                    ((Disposable2) o).dispose();
                } catch (Throwable ex) {
                    ErrorReporter.throwIfFatal(ex);
                    if (exs == null) {
                        exs = new ArrayList<>();
                    }
                    exs.add(ex);
                }
            }
        }
        if (exs != null) {
            if (exs.size() == 1) {
                throw ExceptionHelper.wrapOrThrow(exs.get(0));
            }
            throw new CompositeException(exs);
        }
    }
}
