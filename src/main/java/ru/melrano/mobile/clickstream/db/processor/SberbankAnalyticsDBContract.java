/*
 * Holds the database file name, the three table names and each table's column names as string
 * constants, so queries and entity mappings share one spelling. Data rows point at their meta and
 * profile rows through meta_id and profile_id. The interactor fills these from the ids of the
 * latest stored meta and profile rows.
 */
package ru.melrano.mobile.clickstream.db.processor;

public final class SberbankAnalyticsDBContract {

    public static final String DB_NAME = "sberbank_analytics.db";

    public static final String TABLE_DATA_NAME = "sba_data";

    public static final String TABLE_META_NAME = "sba_meta";

    public static final String  TABLE_PROFILE_NAME = "sba_profile";


    /**
     * Calling this constructor, or any nested one, throws, so the class serves only as a holder of
     * constants.
     */
    public SberbankAnalyticsDBContract() {
        throw new UnsupportedOperationException("Don't create SberbankAnalyticsDBContract instance");
    }

    public static final class SberbankAnalyticsDataFields {

        public SberbankAnalyticsDataFields() {
            throw new UnsupportedOperationException("Don't create SberbankAnalyticsDBContract instance");
        }

        public static final String ID = "_id";

        /**
         * Holds the _id of the sba_meta row that was latest when the event was stored;
         * getStoredBean looks the meta map up by this id.
         */
        public static final String COLUMN_META_ID = "meta_id";

        public static final String COLUMN_PROFILE_ID = "profile_id";


        public static final String COLUMN_EVENT_CATEGORY = "event_category";

        public static final String COLUMN_EVENT_ACTION = "event_action";

        public static final String COLUMN_EVENT_TYPE = "event_type";

        public static final String COLUMN_VALUE = "value";

        public static final String COLUMN_CONNECTION_TYPE = "connection_type";

        public static final String COLUMN_TIME_STAMP = "time_stamp";

        public static final String COLUMN_CELLULAR_PROVIDER = "cellular_provider";

        public static final String COLUMN_GEO_LATITUDE = "geo_latitude";

        public static final String COLUMN_GEO_LONGITUDE = "geo_longitude";

        public static final String COLUMN_INTERNAL_IP = "internal_ip";

        public static final String COLUMN_BATTERY_LEVEL = "battery_level";

        public static final String COLUMN_PROPERTIES_MAP = "properties_map";

        public static final String IS_SENDING = "is_sending";
    }

    public static final class SberbankAnalyticsMetaFields {

        public SberbankAnalyticsMetaFields() {
            throw new UnsupportedOperationException("Don't create SberbankAnalyticsDBContract instance");
        }

        public static final String ID = "_id";

        /**
         * The whole meta map is stored in one column; syncMeta calls cleanMeta before each insert
         * of a new row here.
         */
        public static final String COLUMN_META_MAP = "meta_map";
    }

    public static final class SberbankAnalyticsProfileFields {

        public SberbankAnalyticsProfileFields() {
            throw new UnsupportedOperationException("Don't create SberbankAnalyticsDBContract instance");
        }

        public static final String ID = "_id";

        /**
         * Profile map column, read back through the profile entity by restoreProfileData and when
         * building beans.
         */
        public static final String COLUMN_PROFILE_MAP = "profile_map";
    }
}
