/*
 * Implements Lockable on top of a single untyped lock field, which each constructor fills with a
 * different object. One constructor stores what it is given, another stores a memoized provider
 * built from a chain of factories, another stores the RatingAnalytics argument, and the int
 * constructor creates a ReentrantLock. lock and unlock cast the field to Lock, so they work only
 * when the field actually holds a Lock.
 */
package app.di.holders;

import app.push.storage.Lockable;

import appset.ServiceWrapper;

import app.compose.input.AutoresponseStatusUseCase;

import gms.common.internal.ResourceQueryHelper;

import inject.Memoizer;
import inject.Provider;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import phone.AppUpdateManagerFactory;

import rating.RatingAnalytics;

import services.WrapperModule;

import sinks.SinkHolder;
import sinks.SinkOptions;

import update.UpdateServiceFactory;

public class LockWrapper implements Lockable {

    public final Object lock;

    public LockWrapper(final Object lock) {
        this.lock = lock;
    }

    /**
     * Providers are built in dependency order: each factory receives the wrapper module or earlier
     * memoized providers, and the last one, a SinkHolder over updateService, becomes the field.
     */
    public LockWrapper(final ServiceWrapper wrapperTemplate) {
        final WrapperModule wrapper = new WrapperModule(wrapperTemplate);
        final Provider updateWrapper = Memoizer.memoize(new AppUpdateManagerFactory(wrapper));
        final Provider storageWrapper = Memoizer.memoize(new ResourceQueryHelper(wrapper, updateWrapper));
        final Provider scopeWrapper = Memoizer.memoize(new AutoresponseStatusUseCase(wrapper));
        final Provider updateService = Memoizer.memoize(new UpdateServiceFactory(storageWrapper, scopeWrapper, wrapper));
        this.lock = Memoizer.memoize(new SinkHolder(updateService, 6));
    }

    public LockWrapper(final RatingAnalytics factory, final SinkOptions updateService) {
        final RatingAnalytics dependency = factory;
        this.lock = dependency;
    }

    /**
     * The int argument is ignored; each instance gets its own ReentrantLock.
     */
    public LockWrapper(final int unused) {
        final ReentrantLock reentrantLock = new ReentrantLock();
        this.lock = reentrantLock;
    }

    @Override
    public void lock() {

        final Lock lockHandle = (Lock) this.lock;
        lockHandle.lock();
    }

    @Override
    public void unlock() {

        // With a ReentrantLock, the thread calling unlock must hold the lock; otherwise
        // ReentrantLock throws IllegalMonitorStateException.
        final Lock lockHandle = (Lock) this.lock;
        lockHandle.unlock();
    }
}
