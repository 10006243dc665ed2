/*
 * Abstract Room database with one accessor, implemented by Room-generated code.
 */
package ru.melrano.mobile.clickstream.db.processor;

import androidx.fragment.app.u_2;
import androidx.room.RoomDatabase;

public abstract class SberbankAnalyticsDB extends RoomDatabase {
    public abstract u_2 analyticsDao();

}
