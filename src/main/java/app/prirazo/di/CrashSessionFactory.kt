/*
 * Builds a SessionRepositoryImpl on a new network client for the given url, with token storage,
 * crash database, application, device-info and emergency-exception collaborators all made from the
 * same context and logger.
 */
package app.prirazo.di

import android.content.Context
import androidx.lifecycle.u_2
import app.api4.PushApi
import app.auth.storage.TokenStorage
import app.device2.DeviceInfoFactory
import logging.Logger2
import appinfo.ApplicationProvider
import emergency.EmergencyExceptionStorage
import ru.melrivel.android.prirazo.data.database.CrashDatabase
import ru.melrivel.android.prirazo.network.NetworkClient
import ru.melrivel.android.prirazo.repository.session.SessionRepositoryImpl

object CrashSessionFactory {
    @JvmStatic
    fun createSession(context: Context, url: String, logger: Logger2): SessionRepositoryImpl {
        // service.value is cast to PushApi straight away, so a service of another type fails here
        // with ClassCastException. Each call creates its own NetworkClient.
        val api = NetworkClient(url).service.value as PushApi
        return SessionRepositoryImpl(
            api,
            TokenStorage(context),
            u_2(0),
            logger,
            CrashDatabase.getInstance(context),
            ApplicationProvider(context),
            DeviceInfoFactory(),
            EmergencyExceptionStorage(context, logger)
        )
    }
}
