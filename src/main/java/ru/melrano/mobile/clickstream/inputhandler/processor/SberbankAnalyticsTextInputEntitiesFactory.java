/*
 * Holds one process-wide SberbankAnalyticsTextInputHandlerStorage, created lazily through a nested
 * holder class.
 */
package ru.melrano.mobile.clickstream.inputhandler.processor;

/**
 * Provides the shared {@link SberbankAnalyticsTextInputHandlerStorage}.
 */
public final class SberbankAnalyticsTextInputEntitiesFactory {

    public SberbankAnalyticsTextInputEntitiesFactory() {
        super();
        // Always throws, so the class is reached only through its static members.
        throw new IllegalStateException("Don't create new instance");
    }

    /**
     * The storage is built when this class is first initialized, on first access; the JVM runs
     * class initialization once.
     */
    public static class StorageHolder {
        public static final SberbankAnalyticsTextInputHandlerStorage storage = new SberbankAnalyticsTextInputHandlerStorage();
    }

    public static SberbankAnalyticsTextInputHandlerStorage getSingletonStorage() {
        return StorageHolder.storage;
    }
}
