/*
 * Maps AnalyticsData objects to SberbankAnalyticsDataDBEntity rows and back, copying each scalar
 * field one to one. The property list becomes a key-sorted map on the way in and a list again on
 * the way out. The synthetic id travels as the entity's own id, so an event read back keeps the id
 * it had when saved. reverseList applies reverse to each row of a query result in order.
 */
package ru.melrano.mobile.clickstream.db.processor.entities.converter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import ru.melrano.mobile.clickstream.db.processor.entities.SberbankAnalyticsDataDBEntity;
import ru.melrano.mobile.clickstream.models.data.AnalyticsData;
import ru.melrano.mobile.clickstream.models.data.AnalyticsProperty;
import ru.melrano.mobile.clickstream.utils.CollectionUtils;

public class SberbankAnalyticsDataDBEntityConverter {

    @NonNull
    public SberbankAnalyticsDataDBEntity convert(@NonNull AnalyticsData analyticsData) {
        SberbankAnalyticsDataDBEntity ret = new SberbankAnalyticsDataDBEntity();
        ret.setOwnId(analyticsData.getSyntheticId());
        ret.setEventCategory(analyticsData.getEventCategory());
        ret.setEventAction(analyticsData.getEventAction());
        ret.setEventType(analyticsData.getEventType());
        ret.setValue(analyticsData.getValue());
        ret.setTimeStamp(analyticsData.getTimeStamp());
        ret.setGeoLatitude(analyticsData.getGeoLatitude());
        ret.setGeoLongitude(analyticsData.getGeoLongitude());
        ret.setCellularProvider(analyticsData.getCellularProvider());
        ret.setBatteryLevel(analyticsData.getBatteryLevel());
        ret.setConnectionType(analyticsData.getConnectionType());
        ret.setInternalIP(analyticsData.getInternalIP());
        // Properties are written only when the list has elements; otherwise setPropertiesMap is
        // not called at all.
        if (CollectionUtils.isNotEmpty(analyticsData.getProperties())) {
            TreeMap<String, String> tmp = new TreeMap<>();
            for (AnalyticsProperty analyticsProperty : analyticsData.getProperties()) {
                // Keys must be non-null because a TreeMap with natural ordering rejects null keys.
                // A repeated key keeps its last value, so [a=1, a=2] stores a=2, and the stored
                // order becomes key order rather than list order.
                tmp.put(analyticsProperty.getKey(), analyticsProperty.getValue());
            }
            ret.setPropertiesMap(tmp);
        }
        return ret;
    }

    @NonNull
    public AnalyticsData reverse(@NonNull SberbankAnalyticsDataDBEntity sberbankAnalyticsDataEntity) {
        // Stays null when the stored map is null or empty, so an event saved with an empty
        // property list comes back with a null list.
        ArrayList<AnalyticsProperty> tmpProp = null;
        if (CollectionUtils.isNotEmpty(sberbankAnalyticsDataEntity.getPropertiesMap())) {
            Map<String, String> tmpProp2 = sberbankAnalyticsDataEntity.getPropertiesMap();
            tmpProp = new ArrayList<>();
            for (String key : tmpProp2.keySet()) {
                tmpProp.add(new AnalyticsProperty(key, tmpProp2.get(key)));
            }
        }
        AnalyticsData ret = new AnalyticsData(
                        sberbankAnalyticsDataEntity.getEventCategory(),
                        sberbankAnalyticsDataEntity.getEventAction(),
                        sberbankAnalyticsDataEntity.getEventType(),
                        sberbankAnalyticsDataEntity.getValue(),
                        sberbankAnalyticsDataEntity.getTimeStamp(),
                        sberbankAnalyticsDataEntity.getGeoLatitude(),
                        sberbankAnalyticsDataEntity.getGeoLongitude(),
                        sberbankAnalyticsDataEntity.getCellularProvider(),
                        sberbankAnalyticsDataEntity.getBatteryLevel(),
                        sberbankAnalyticsDataEntity.getConnectionType(),
                        sberbankAnalyticsDataEntity.getInternalIP(),
                        tmpProp);
        // Set after construction because the constructor call above passes no id; without this the
        // restored event would lose the id it was stored with.
        ret.setSyntheticId(sberbankAnalyticsDataEntity.getOwnId());
        return ret;
    }

    @NonNull
    public List<AnalyticsData> reverseList(@Nullable List<SberbankAnalyticsDataDBEntity> list) {
        List<AnalyticsData> ret;
        // Null or empty input returns the immutable Collections.emptyList(), so callers must not
        // add to the result in that case; otherwise a new ArrayList keeps the input order.
        if (list == null || list.isEmpty()) {
            return Collections.emptyList();
        } else {
            ret = new ArrayList<>();
            for (SberbankAnalyticsDataDBEntity sberbankAnalyticsDataEntity : list) {
                ret.add(reverse(sberbankAnalyticsDataEntity));
            }
        }
        return ret;
    }
}
