/*
 * Runs a bound service whose IStopSession binder lets clients end a session and upload the stored
 * sessions. A client must call initSession with a non-null token before stopSession, because the
 * session repository is only created there. stopSession moves its work onto an IO coroutine via
 * ioJob, and any failure there reaches logger.logError. The lifecycle callbacks only log.
 */
package ru.melrivel.android.prirazo.services

import app.prirazo.aidl.IStopSession
import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.prirazo.di.CrashSessionFactory
import logging.Logger
import ru.melrivel.android.prirazo.repository.session.SessionRepositoryImpl
import ru.melrivel.android.prirazo.utils.ioJob

/**
 * Сервис, через который завершается сессия и отправляются сохранённые сессии.
 *
 * Service that ends a session and sends the stored sessions.
 */
internal class CrashService : Service() {
    private val logger = Logger(1)

    /**
     * Set once, by the first initSession call that carries a token. Reading it earlier throws, and
     * inside stopSession's coroutine that exception goes to onError.
     */
    private lateinit var sessionRepository: SessionRepositoryImpl

    private val stopSessionBinder = object : IStopSession.Stub() {

        override fun stopSession(sessionId: String, sessionStatus: String) {
            logger.log("STOP SESSION EXECUTE")
            ioJob(
                onError = {
                    logger.logError(it)
                }
            ) {
                // Both calls run in order in one coroutine. Sending starts only after endSession
                // returns, and an exception from endSession skips the send.
                sessionRepository
                    .endSession(
                        sessionId = sessionId,
                        sessionStatus = sessionStatus
                    )
                sessionRepository.sendSessionsFromDB { throwable ->
                    logger.logError(throwable)
                }
            }
        }

        override fun initSession(authToken: String?, isDebuggable: Boolean) {
            logger.isDebuggable = isDebuggable
            // A second call or a null token leaves the existing repository alone, so only the
            // debug flag above changes.
            if (!this@CrashService::sessionRepository.isInitialized && authToken != null) {
                sessionRepository = CrashSessionFactory.createSession(
                    context = this@CrashService,
                    authToken = authToken,
                    logger = logger
                )
                logger.log("Success init session repo in service")
            }
        }

        override fun setLoggingEnabled(enabled: Boolean) {
            logger.isDebuggable = enabled
        }
    }


    override fun onBind(intent: Intent?): IBinder? {
        logger.log("ON_BIND")
        return stopSessionBinder
    }


    override fun onCreate() {
        super.onCreate()
        logger.log("ON_CREATE")
    }


    override fun onDestroy() {
        super.onDestroy()
        logger.log("ON_DESTROY")
    }


    override fun onRebind(intent: Intent?) {
        super.onRebind(intent)
        logger.log("ON_REBIND")
    }


    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        logger.log("ON_START_COMMAND")
        // START_STICKY asks Android to recreate the service after its process is killed.
        return START_STICKY
    }


    override fun onUnbind(intent: Intent?): Boolean {
        logger.log("ON_UNBIND")
        return super.onUnbind(intent)
    }
}
