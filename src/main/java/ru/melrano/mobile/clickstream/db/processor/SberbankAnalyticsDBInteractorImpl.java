/*
 * Carries out the gateway's database work through the DAO, turning AnalyticsData into data
 * entities with a converter on write and back again on read. syncMeta and syncProfile replace the
 * meta and profile maps wholesale. Each new event row is stamped with the latest meta and profile
 * ids, so stored events can later be grouped with the maps that were current for them. The bean
 * methods rebuild AnalyticsRequestBean objects from a meta map, a profile map and a batch of
 * events, returning null whenever any part is missing.
 */
package ru.melrano.mobile.clickstream.db.processor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import ru.melrano.mobile.clickstream.db.processor.entities.SberbankAnalyticsDataDBEntity;
import ru.melrano.mobile.clickstream.db.processor.entities.SberbankAnalyticsMetaDBEntity;
import ru.melrano.mobile.clickstream.db.processor.entities.SberbankAnalyticsProfileDBEntity;
import ru.melrano.mobile.clickstream.db.processor.entities.converter.SberbankAnalyticsDataDBEntityConverter;
import ru.melrano.mobile.clickstream.models.data.AnalyticsData;
import ru.melrano.mobile.clickstream.models.data.AnalyticsRequestBean;
import ru.melrano.mobile.clickstream.utils.AnalyticsTimeFormatUtils;
import ru.melrano.mobile.clickstream.utils.CollectionUtils;
import ru.melrano.mobile.clickstream.utils.Preconditions;
import ru.melrano.mobile.clickstream.utils.StringUtils;

public final class SberbankAnalyticsDBInteractorImpl implements SberbankAnalyticsDBInteractor {

    /**
     * Created here rather than passed in; it maps AnalyticsData to entities, and entity lists back
     * to AnalyticsData lists.
     */
    public final SberbankAnalyticsDataDBEntityConverter converter;
    public final SberbankAnalyticsDao dao;

    public SberbankAnalyticsDBInteractorImpl(@NonNull SberbankAnalyticsDao dao) {
        this.dao = Preconditions.checkNotNull(dao);
        converter = new SberbankAnalyticsDataDBEntityConverter();
    }

    @Override
    public long addNewData(AnalyticsData data) {
        // Stays 0 when no meta row or no profile row exists; in that case the event is not
        // inserted at all, and callers see 0 instead of a row id.
        long result = 0;
        SberbankAnalyticsDataDBEntity  dbEntity = converter.convert(data);
        // Loads every meta row and every profile row and takes the last item of each list, or null
        // if a list is empty.
        SberbankAnalyticsMetaDBEntity metaDBEntity = CollectionUtils.lastOrNull(dao.getAllMeta());
        SberbankAnalyticsProfileDBEntity profileDBEntity = CollectionUtils.lastOrNull(dao.getAllProfile());
        if (metaDBEntity != null && profileDBEntity != null) {
            dbEntity.setMetaId(metaDBEntity.getOwnId());
            dbEntity.setProfileId(profileDBEntity.getOwnId());
            result = dao.insertData(dbEntity);
        }
        return result;
    }

    @Override
    public int getDatabaseSize() {
        return dao.getSize();
    }

    @Nullable
    @Override
    public AnalyticsRequestBean getLastStoredBean(int size) {
        // Only events tied to the newest meta and profile rows are read, so events stored under
        // earlier ids are not returned here; size is passed to the DAO unchanged.
        SberbankAnalyticsMetaDBEntity metaDBEntity = dao.getLastMeta();
        SberbankAnalyticsProfileDBEntity profileDBEntity = dao.getLastProfile();
        // getLastMeta and getLastProfile may return null when no row has been stored yet.
        if (metaDBEntity != null && profileDBEntity != null
                && metaDBEntity.getMetaMap() != null && profileDBEntity.getProfileMap() != null) {
            List<SberbankAnalyticsDataDBEntity> dbEntities = dao.getDataByMetaProfile(
                    metaDBEntity.getOwnId(), profileDBEntity.getOwnId(), size);
            if (CollectionUtils.isNotEmpty(dbEntities)) {
                return new AnalyticsRequestBean(metaDBEntity.getMetaMap(), profileDBEntity.getProfileMap()
                        , converter.reverseList(dbEntities));
            }
        }
        return null;
    }

    @Nullable
    @Override
    public List<AnalyticsData> getLostAnalyticsData(List<Long> ownIds, int size) {
        SberbankAnalyticsMetaDBEntity metaDBEntity = dao.getLastMeta();
        SberbankAnalyticsProfileDBEntity profileDBEntity = dao.getLastProfile();
        if (metaDBEntity != null && profileDBEntity != null
                && metaDBEntity.getMetaMap() != null && profileDBEntity.getProfileMap() != null) {
            // Works like getLastStoredBean, but leaves out rows whose ids are in ownIds and
            // returns just the events, without meta or profile.
            List<SberbankAnalyticsDataDBEntity> dbEntities = dao.getDataByMetaProfileAndNotId(ownIds,
                    metaDBEntity.getOwnId(), profileDBEntity.getOwnId(), size);
            if (CollectionUtils.isNotEmpty(dbEntities)) {
                return converter.reverseList(dbEntities);
            }
        }
        return null;
    }

    @Nullable
    @Override
    public AnalyticsRequestBean getStoredBean(int size) {
        List<SberbankAnalyticsDataDBEntity> dbEntities = dao.getDataFromOneBean(size);
        if (CollectionUtils.isEmpty(dbEntities)) {
            return null;
        }
        // The meta and profile ids of the first row stand for the whole batch, so the bean is
        // right only when getDataFromOneBean returns rows that share one pair.
        int metaId = dbEntities.get(0).getMetaId();
        SberbankAnalyticsMetaDBEntity metaDBEntity = dao.getMetaById(metaId);
        SortedMap<String, String> meta = null;
        if (metaDBEntity != null) {
            meta = metaDBEntity.getMetaMap();
        }
        int profileId = dbEntities.get(0).getProfileId();
        SberbankAnalyticsProfileDBEntity profileDBEntity = dao.getProfileById(profileId);
        SortedMap<String, String> profile = null;
        if (profileDBEntity != null) {
            profile = profileDBEntity.getProfileMap();
        }
        // A missing meta or profile row makes the whole batch come back as null, even though
        // events were found.
        if (meta != null && profile != null) {
            return new AnalyticsRequestBean(meta, profile, converter.reverseList(dbEntities));
        }
        return null;
    }

    @Override
    public void markDataAsNotSending(@NonNull List<Long> ids) {
        dao.markDataIsNotSending(ids);
    }

    @Override
    public void markDataAsSending(@NonNull List<Long> ids) {
        dao.markDataIsSending(ids);
    }

    @Override
    public void prepareDb(Date date) {
        // Clears the sending mark on every row before deleting rows older than date, which is
        // passed as the string from AnalyticsTimeFormatUtils.formatDate.
        dao.markAllDataIsNotSending();
        dao.deleteDataBeforeDate(AnalyticsTimeFormatUtils.formatDate(date));
    }

    @Override
    public void removeData(@NonNull List<Long> ids) {
        dao.removeData(ids);
    }

    @NonNull
    @Override
    public Map<String, String> restoreProfileData(@NonNull List<String> keys) {
        // Never null. Keys missing from the latest profile, or mapped to empty values, are left
        // out; with keys [a, b] and profile {a=1, c=2} the result is {a=1}.
        Map<String, String> result = new HashMap<>();
        //брать необходимо последнюю профиль инфу
        SberbankAnalyticsProfileDBEntity miniProfileDBEntity = dao.getLastProfile();
        if (miniProfileDBEntity != null && !CollectionUtils.isEmpty(miniProfileDBEntity.getProfileMap())) {
            for (String key : keys) {
                String value = miniProfileDBEntity.getProfileMap().get(key);
                if (StringUtils.isNotEmpty(value)) {
                    result.put(key, value);
                }
            }
        }
        return result;
    }

    @Override
    public void syncMeta(Map<String, String> meta) {
        // Cleaning first makes the row inserted next the newest meta that addNewData and
        // getLastMeta pick up. The TreeMap copy sorts the keys and detaches the entity from the
        // caller's map.
        dao.cleanMeta();
        SberbankAnalyticsMetaDBEntity entity = new SberbankAnalyticsMetaDBEntity();
        entity.setMetaMap(new TreeMap<>(meta));
        dao.insertMeta(entity);
    }

    @Override
    public void syncProfile(Map<String, String> profile) {
        // Uses the same clean-then-insert order as syncMeta, for the profile table.
        dao.cleanProfile();
        SberbankAnalyticsProfileDBEntity entity = new SberbankAnalyticsProfileDBEntity();
        entity.setProfileMap(new TreeMap<>(profile));
        dao.insertProfile(entity);
    }
}
