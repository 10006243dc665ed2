package app.sdk

import jaldemex.KClassRef
import serialization.ConfigFieldSpec
import ru.melrivel.app2.components.models.resume.flow.CreateSoltaRaType

import persistence.InsertAdapter

import android.content.Context
import android.os.Bundle
import android.util.Log

import androidx.compose.ui.node.LayoutNode
import androidx.room.RoomDatabase

import analytics.AnalyticsEventSink
import analytics.BreadcrumbEventSink

import cloud.galvenor.mobile_sdk.models.Configuration
import cloud.galvenor.mobile_sdk.repository.GalvenorDatabase_Impl

import com.google.android.gms.measurement.internal.e_2
import com.google.android.play.core.appupdate.c_2

import dbquery.SqlQuery
import dbutil.CursorColumns
import dbutil.QueryRunner

import io.sentry.ISpan
import io.sentry.Sentry
import io.sentry.SpanStatus

import java.io.File
import java.util.concurrent.ConcurrentHashMap

import reporting.OriginEventSink

import serialcache.SerializerHolder
import serialcache.SerializerLookup

import storage.ConfigurationStore

// Holds two values whose meaning depends on the constructor that was used.
class FlowTypeContainer : ConfigurationStore, SerializerLookup {

    /**
     * Set by every constructor and read back through casts. A method used on an instance built by
     * a different constructor fails with ClassCastException.
     */
    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

    constructor(primary: Any?, secondary: Any?) {
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * The flow type goes in primary and the step list in secondary.
     */
    constructor(type: CreateSoltaRaType, steps: List<*>) {
        primary = type
        secondary = steps
    }

    /**
     * Used by lookup. primary holds the function and secondary a concurrent cache of its results.
     */
    constructor(compute: (KClassRef<*>) -> ConfigFieldSpec?) {
        primary = compute
        secondary = ConcurrentHashMap<Any, Any>()
    }

    /**
     * Both values stay null. volleyCacheDir then fails on first read unless secondary is set to a
     * Context before that.
     */
    constructor()

    companion object {
        /**
         * Resets the node and then, recursively, every child below it.
         */
        @JvmStatic
        fun resetSubtree(root: LayoutNode) {
            // The node is reset before its children, so a parent is always handled first.
            root.q()
            root.H = false

            val grouped = root.R()
            val cnt = grouped.size

            if (cnt > 0) {
                val child = grouped.content
                // Only the first cnt entries of content are visited.
                for (i in 0 until cnt) {
                    resetSubtree(child[i] as LayoutNode)
                }
            }
        }
    }

    /**
     * primary must be the Galvenor database and secondary the InsertAdapter. The span is only
     * created when a Sentry span is already active.
     */
    override fun insert(configuration: Configuration) {
        val parentSpan: ISpan? = Sentry.getSpan()
        val span: ISpan? = parentSpan?.startChild("db.sql.room", "cloud.galvenor.mobile_sdk.data.ConfigurationsDao")
        val database: RoomDatabase = primary as GalvenorDatabase_Impl
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            (secondary as InsertAdapter).insert(configuration)
            // This is reached only if insert did not throw. Otherwise endTransaction rolls the
            // write back and the span keeps no status.
            database.setTransactionSuccessful()
            span?.setStatus(SpanStatus.OK)
        } finally {
            // Runs even when insert throws, so the transaction is always closed and the span
            // finished.
            database.endTransaction()
            span?.finish()
        }
    }

    /**
     * secondary must be an e_2 instance, and primary is not read.
     */
    fun onRegisterTriggerFailed(e: Throwable) {
        val service = secondary as e_2
        service.u()
        service.j = false
        service.U()
        service.h().g.a(e, "registerTriggerAsync failed with throwable")
    }

    fun onAnalyticsMessage(messageId: Int, extras: Bundle) {
        val message = "Analytics listener received message. ID: $messageId, Extras: $extras"
        // The message is always built but is logged only when verbose logging is enabled for this
        // tag.
        if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", message, null)
        }
        // Events without a "name" are dropped. Missing params become an empty bundle with no "_o",
        // which routes to secondary, and a null receiver drops the event.
        val value = extras.getString("name") ?: return
        val bundle = extras.getBundle("params") ?: Bundle()
        // Events that originate from Crashlytics itself go to the first receiver.
        val bridge: AnalyticsEventSink? =
            if ("clx" == bundle.getString("_o")) primary as OriginEventSink? else secondary as BreadcrumbEventSink?
        bridge?.onEvent(bundle, value)
    }

    /**
     * Computed lazily. The first read builds cacheDir/volley from the Context in secondary and
     * stores it in primary, and later reads return that File.
     */
    val volleyCacheDir: File
        get() = (primary as File?) ?: File((secondary as Context).cacheDir, "volley").also { primary = it }

    /**
     * Returns the newest row, the one with the highest configurationId, or null when the table is
     * empty.
     */
    override fun get(): Configuration? {
        val parentSpan: ISpan? = Sentry.getSpan()
        var _result: Configuration? = null
        val span: ISpan? = parentSpan?.startChild("db.sql.room", "cloud.galvenor.mobile_sdk.data.ConfigurationsDao")
        val _sql = "SELECT * FROM galvenor_configuration_table ORDER BY configurationId DESC LIMIT 1"
        val _statement = SqlQuery.acquire(0, _sql)
        val database: RoomDatabase = primary as GalvenorDatabase_Impl
        database.assertNotSuspendingTransaction()
        val cursor = QueryRunner.query(database, _statement, false)
        try {
            // Indexes are resolved once before reading. A missing column throws instead of
            // yielding null.
            val _cursorIndexOfConfigurationId = CursorColumns.indexOrThrow(cursor, "configurationId")
            val _cursorIndexOfPreviousInstallationId = CursorColumns.indexOrThrow(cursor, "previousInstallationId")
            val _cursorIndexOfPreviousDeviceUUID = CursorColumns.indexOrThrow(cursor, "previousDeviceUUID")
            val _cursorIndexOfEndpointId = CursorColumns.indexOrThrow(cursor, "endpointId")
            val _cursorIndexOfDomain = CursorColumns.indexOrThrow(cursor, "domain")
            val _cursorIndexOfPackageName = CursorColumns.indexOrThrow(cursor, "packageName")
            val _cursorIndexOfVersionName = CursorColumns.indexOrThrow(cursor, "versionName")
            val _cursorIndexOfVersionCode = CursorColumns.indexOrThrow(cursor, "versionCode")
            val _cursorIndexOfSubscribeCustomerIfCreated = CursorColumns.indexOrThrow(cursor, "subscribeCustomerIfCreated")
            val _cursorIndexOfShouldCreateCustomer = CursorColumns.indexOrThrow(cursor, "shouldCreateCustomer")
            // An empty table leaves _result null.
            if (cursor.moveToFirst()) {
                val _tmpConfigurationId: Long
                _tmpConfigurationId = cursor.getLong(_cursorIndexOfConfigurationId)
                val _tmpPreviousInstallationId: String?
                if (cursor.isNull(_cursorIndexOfPreviousInstallationId)) {
                    _tmpPreviousInstallationId = null
                } else {
                    _tmpPreviousInstallationId = cursor.getString(_cursorIndexOfPreviousInstallationId)
                }
                val _tmpPreviousDeviceUUID: String?
                if (cursor.isNull(_cursorIndexOfPreviousDeviceUUID)) {
                    _tmpPreviousDeviceUUID = null
                } else {
                    _tmpPreviousDeviceUUID = cursor.getString(_cursorIndexOfPreviousDeviceUUID)
                }
                val _tmpEndpointId: String?
                if (cursor.isNull(_cursorIndexOfEndpointId)) {
                    _tmpEndpointId = null
                } else {
                    _tmpEndpointId = cursor.getString(_cursorIndexOfEndpointId)
                }
                val _tmpDomain: String?
                if (cursor.isNull(_cursorIndexOfDomain)) {
                    _tmpDomain = null
                } else {
                    _tmpDomain = cursor.getString(_cursorIndexOfDomain)
                }
                val _tmpPackageName: String?
                if (cursor.isNull(_cursorIndexOfPackageName)) {
                    _tmpPackageName = null
                } else {
                    _tmpPackageName = cursor.getString(_cursorIndexOfPackageName)
                }
                val _tmpVersionName: String?
                if (cursor.isNull(_cursorIndexOfVersionName)) {
                    _tmpVersionName = null
                } else {
                    _tmpVersionName = cursor.getString(_cursorIndexOfVersionName)
                }
                val _tmpVersionCode: String?
                if (cursor.isNull(_cursorIndexOfVersionCode)) {
                    _tmpVersionCode = null
                } else {
                    _tmpVersionCode = cursor.getString(_cursorIndexOfVersionCode)
                }
                // Booleans are stored as integers and any nonzero value is true: 1 gives true, 0
                // gives false.
                val _tmpSubscribeCustomerIfCreated: Boolean
                val _tmp: Int
                _tmp = cursor.getInt(_cursorIndexOfSubscribeCustomerIfCreated)
                _tmpSubscribeCustomerIfCreated = _tmp != 0
                val _tmpShouldCreateCustomer: Boolean
                val _tmp_1: Int
                _tmp_1 = cursor.getInt(_cursorIndexOfShouldCreateCustomer)
                _tmpShouldCreateCustomer = _tmp_1 != 0
                _result = Configuration(_tmpConfigurationId, _tmpPreviousInstallationId,
                    _tmpPreviousDeviceUUID, _tmpEndpointId, _tmpDomain, _tmpPackageName,
                    _tmpVersionName, _tmpVersionCode, _tmpSubscribeCustomerIfCreated,
                    _tmpShouldCreateCustomer)
            }
        } finally {
            // Runs even if reading throws. Unlike insert, the span never gets an OK status here.
            cursor.close()
            span?.finish()
            _statement.release()
        }
        return _result
    }

    @Suppress("UNCHECKED_CAST")
    override fun lookup(receivedClass: KClassRef<*>): ConfigFieldSpec? {
        val cache = secondary as ConcurrentHashMap<Any, Any>
        val cacheKey = c_2.p(receivedClass)
        var entry = cache[cacheKey]
        // Two threads can both miss and compute. putIfAbsent keeps only the first stored entry and
        // both return it, so the function may run twice for one key but callers see one result.
        if (entry == null) {
            // The holder lets a null serializer be cached, since ConcurrentHashMap rejects null
            // values. Later lookups of that class then skip the function.
            entry = SerializerHolder((primary as (KClassRef<*>) -> ConfigFieldSpec?).invoke(receivedClass))
            val previous = cache.putIfAbsent(cacheKey, entry)
            if (previous != null) {
                entry = previous
            }
        }
        return (entry as SerializerHolder).serializer
    }
}
