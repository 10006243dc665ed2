/*
 * Builds an ExceptionEntity from a throwable plus session, app version and device data. It
 * serializes the entity with Java object serialization, Base64-encodes the bytes, and writes the
 * resulting string both through the emergency storage writer and into its preferences under the
 * "exception" key. Everything runs synchronously on the caller's thread, and IOException is
 * declared so the caller can handle serialization or write failures.
 */
package crashreport

import android.util.Base64
import androidx.lifecycle.u_2
import app.device2.DeviceInfoFactory
import appinfo.ApplicationProvider
import logging.Logger2
import ru.melrivel.android.prirazo.data.database.CrashDatabase
import ru.melrivel.android.prirazo.data.database.entity.ExceptionEntity
import storage.EmergencyExceptionStorage
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectOutputStream
import java.util.UUID

/**
 * Сохраняет эксепшн в аварийное хранилище
 */
class EmergencySaver(
    localStorage: CrashDatabase,
    val clock: u_2,
    val applicationProvider: ApplicationProvider,
    val deviceProvider: DeviceInfoFactory,
    val emergencyStorage: EmergencyExceptionStorage,
    val logger: Logger2
) : EmergencyStorageWriter {

    @Throws(IOException::class)
    override fun saveToEmergencyStorage(sessionId: UUID?, throwable: Throwable) {
        // A null session id is replaced with a fresh random UUID, so every saved record still
        // carries a session id.
        val sessId = sessionId ?: UUID.randomUUID()
        logger.log(">>>>>> Start Save to emergence storage <<<<<<")
        val id = UUID.randomUUID()
        val entity = ExceptionEntity(
            id = id.toString(),
            stackTrace = throwable.stackTraceToString(),
            sessionId = sessId.toString(),
            timestamp = (clock.z() as Number).toLong(),
            versionName = applicationProvider.createApplication().appVersion,
            versionCode = applicationProvider.createApplication().appCode,
            isInForeground = true,
            os = deviceProvider.createDevice().osVersion
        )
        val byteArrayOutputStream = ByteArrayOutputStream()
        val serializedObject = byteArrayOutputStream.use {
            ObjectOutputStream(it).use { oos ->
                oos.writeObject(entity)
                Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT)
            }
        }

        emergencyStorage.writer.write(serializedObject.toString())
        // commit writes synchronously before the success log, which matters when the process may
        // be about to end.
        emergencyStorage.preferences.edit().putString("exception", serializedObject).commit();
        logger.log(">>>>>> Success Save to emergence storage <<<<<<")
    }
}
