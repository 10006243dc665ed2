/*
 * Presents the settings held in a mutable SberbankAnalyticsDefaultConfiguratorManager through the
 * configurator interface. Each getter reads the manager's public fields anew, so changes made to
 * the manager after construction show up in later calls. The event sender, meta collector and
 * profile collector getters pass their field through Preconditions.checkNotNull with a message, so
 * a missing setter call surfaces when that getter is first used rather than at construction.
 */
package ru.melrano.mobile.clickstream.configuration;

import androidx.annotation.NonNull;

import java.util.List;

import ru.melrano.mobile.clickstream.meta.AnalyticsMetaCollector;
import ru.melrano.mobile.clickstream.meta.AnalyticsProfileCollector;
import ru.melrano.mobile.clickstream.models.data.converters.ConverterToAnalyticsRequestBean;
import ru.melrano.mobile.clickstream.network.AnalyticsEventSender;
import ru.melrano.mobile.clickstream.network.SberbankAnalyticsNetworkResult;
import ru.melrano.mobile.clickstream.utils.Preconditions;

public class SberbankAnalyticsDefaultConfigurator implements SberbankAnalyticsConfigurator {

    public final SberbankAnalyticsDefaultConfiguratorManager manager;

    public SberbankAnalyticsDefaultConfigurator(@NonNull SberbankAnalyticsDefaultConfiguratorManager manager) {
        // The manager is required and is held by reference, not copied.
        this.manager = Preconditions.checkNotNull(manager);
    }

    @Override
    public int chunkSizeGetter() {
        return manager.chunkSize;
    }

    @Override
    public int clearMonthCount() {
        return manager.clearMonthCount;
    }

    @Override
    @NonNull
    public ConverterToAnalyticsRequestBean<SberbankAnalyticsNetworkResult> getConverter() {
        return manager.converter;
    }

    @Override
    public boolean isDbEnabled() {
        return manager.dbEnabled;
    }

    @Override
    @NonNull
    public AnalyticsMetaCollector metaCollectorGetter() {
        return Preconditions.checkNotNull(manager.metaCollector, "Meta getter must be set!");
    }

    @Override
    @NonNull
    public AnalyticsProfileCollector profileCollectorGetter() {
        return Preconditions.checkNotNull(manager.profileCollector, "Meta getter must be set!");
    }

    @Override
    public List<String> restoreProfileKeys() {
        // Returns the manager's own final list, so callers share that instance and see keys added
        // later through setRestoreProfileKeys.
        return manager.restoreProfileKeys;
    }

    @Override
    @NonNull
    public AnalyticsEventSender senderGetter() {
        return Preconditions.checkNotNull(manager.eventSender, "EventSeder was not set!");
    }

    @Override
    public long timerDelay() {
        return manager.timerDelay;
    }

    @Override
    @NonNull
    public String ulrGetter() {
        return manager.url;
    }
}
