/*
 * Collects the fields of one analytics event through chainable setters and turns them into an
 * AnalyticsData in build(), which also stamps the current time formatted by
 * AnalyticsTimeFormatUtils. Only eventAction is null-checked, and only when its setter is called,
 * so every field may reach AnalyticsData as null. Custom key/value properties accumulate in a list
 * that build() passes on only when it has entries.
 */
package ru.melrano.mobile.clickstream.models.data.builders;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import ru.melrano.mobile.clickstream.models.data.AnalyticsData;
import ru.melrano.mobile.clickstream.models.data.AnalyticsProperty;
import ru.melrano.mobile.clickstream.utils.AnalyticsTimeFormatUtils;
import ru.melrano.mobile.clickstream.utils.Preconditions;
import ru.melrano.mobile.clickstream.utils.StringUtils;

public class AnalyticsDataBuilder {
    /**
     * Grows with each addProperty or addProperties call and is never cleared, so properties added
     * before one build() are still present in the next build() from the same builder.
     */
    public final List<AnalyticsProperty> properties = new ArrayList<>();
    public String eventCategory;
    public String value;
    public String eventAction;
    public String eventType;
    public String geoLatitude;
    public String geoLongitude;
    public String cellularProvider;
    public String batteryLevel;
    public String connectionType;
    public String internalIp;

    public AnalyticsDataBuilder setEventAction(@NonNull String eventAction) {
        // Preconditions.checkNotNull rejects a null action at set time, while build() checks
        // nothing, so an action that was never set still reaches AnalyticsData as null.
        this.eventAction = Preconditions.checkNotNull(eventAction);
        return this;
    }

    public AnalyticsDataBuilder setEventType(@Nullable String eventType) {
        this.eventType = eventType;
        return this;
    }

    public AnalyticsDataBuilder setEventCategory(@Nullable String category) {
        this.eventCategory = category;
        return this;
    }

    public AnalyticsDataBuilder setGeoLatitude(@Nullable String geoLatitude) {
        this.geoLatitude = geoLatitude;
        return this;
    }

    public AnalyticsDataBuilder setGeoLongitude(@Nullable String geoLongitude) {
        this.geoLongitude = geoLongitude;
        return this;
    }

    public AnalyticsDataBuilder setCellularProvider(@Nullable String cellularProvider) {
        this.cellularProvider = cellularProvider;
        return this;
    }

    public AnalyticsDataBuilder setBatteryLevel(@Nullable String batteryLevel) {
        this.batteryLevel = batteryLevel;
        return this;
    }

    public AnalyticsDataBuilder setConnectionType(@Nullable String connectionType) {
        this.connectionType = connectionType;
        return this;
    }

    public AnalyticsDataBuilder setInternalIp(@Nullable String internalIp) {
        this.internalIp = internalIp;
        return this;
    }

    public AnalyticsDataBuilder setValue(@Nullable String value) {
        this.value = value;
        return this;
    }

    public AnalyticsDataBuilder addProperty(@NonNull String propertyKey, @NonNull String value) {
        // Keys that fail StringUtils.isNotEmpty are dropped and only logged, and the value is not
        // checked. A repeated key is added again as a separate entry, because the list does not
        // remove duplicates.
        if (StringUtils.isNotEmpty(propertyKey)) {
            this.properties.add(new AnalyticsProperty(propertyKey, value));
        } else {
            Log.d("AnalyticsDataBuilder", "Попытка добавить property с пустым key");
        }
        return this;
    }

    public AnalyticsDataBuilder addProperties(@NonNull List<AnalyticsProperty> properties) {
        // Unlike addProperty, these entries are appended without any check on their keys.
        this.properties.addAll(properties);
        return this;
    }

    @NonNull
    public AnalyticsData build() {
        // An empty list is passed as null rather than as an empty list, so an event with no
        // properties carries null.
        if (properties.isEmpty()) {
            // The timestamp is taken when build() runs, not when the setters ran, from the current
            // time of a default Calendar.
            return new AnalyticsData(eventCategory, eventAction, eventType, value,
                    AnalyticsTimeFormatUtils.formatDate(Calendar.getInstance().getTime()),
                    geoLatitude, geoLongitude, cellularProvider, batteryLevel, connectionType,
                    internalIp, null);
        } else {
            return new AnalyticsData(eventCategory, eventAction, eventType, value,
                    AnalyticsTimeFormatUtils.formatDate(Calendar.getInstance().getTime()),
                    geoLatitude, geoLongitude, cellularProvider, batteryLevel, connectionType,
                    internalIp, properties);
        }
    }

}
