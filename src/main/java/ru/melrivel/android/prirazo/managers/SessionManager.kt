/*
 * Tracks app sessions and routes crash data either to a bound crash service or to local emergency
 * storage. startTrack binds to CrashService, then registers on an IO coroutine, sends stored
 * sessions and adds a process lifecycle observer whose start and stop callbacks are startSession
 * and endSession. It also installs SessionCrashHandler as the default uncaught exception handler
 * and keeps the previous one. stopTrack undoes these steps, removes the current session and sends
 * stored sessions again. sessionId and stopSessionService are shared by these paths, and
 * startTrack is expected to run before stopTrack.
 */
package ru.melrivel.android.prirazo.managers

import app.prirazo.aidl.IStopSession
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.u_2
import app.crash.SessionCrashHandler
import crashreport.CrashRepositoryImpl
import crashreport.EmergencySaver
import app.device2.DeviceInfoFactory
import app.prirazo.di.CrashSessionFactory
import files.CrashFileStorage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logger.Logger2
import providers.ApplicationProvider
import ru.melrivel.android.prirazo.data.database.CrashDatabase
import ru.melrivel.android.prirazo.network.NetworkClient
import ru.melrivel.android.prirazo.repository.register.RegisterRepositoryImpl
import ru.melrivel.android.prirazo.repository.session.SessionRepositoryImpl
import ru.melrivel.android.prirazo.services.CrashService
import ru.melrivel.android.prirazo.utils.launchIo
import ru.melrivel.android.prirazo.utils.launchUi
import app.auth.storage.TokenStorage
import app.coroutines3.ProcessUtils
import app.coroutines3.StartStopObserver
import writer.toReportString
import java.util.UUID

class SessionManager(
    private val application: Application,
    private val url: String?,
    private val logger: Logger2,
    private val onError: (Throwable) -> Unit,
) : ServiceConnection {

    private val registerRepository: RegisterRepositoryImpl
    private val sessionRepository: SessionRepositoryImpl
    /**
     * Set from the binder when the service connects and cleared on disconnect or by stopTrack.
     * While it is null, endSession saves crashes through the emergency saver instead.
     */
    private var stopSessionService: IStopSession? = null

    private val serviceIntent = Intent(application, CrashService::class.java)
    /**
     * This is added to the process lifecycle only after registration in startTrack, and it is
     * removed in stopTrack.
     */
    private val appLifecycleListener = StartStopObserver(::startSession, ::endSession, logger)

    /**
     * Built only when endSession first gets a throwable while no service is bound.
     */
    private val crashRepository: EmergencySaver by lazy {
        createCrashRepository(application, logger)
    }

    /**
     * A non-null value marks a running session, which makes startTrack skip registration.
     */
    private var sessionId: UUID? = null

    private var previousExceptionHandler: Thread.UncaughtExceptionHandler? = null

    init {
        // Registration uses its own network client built from url, while the session repository
        // comes from CrashSessionFactory with the same url.
        val client = NetworkClient(url).service
        val applicationProvider = ApplicationProvider(application)
        val deviceInfoFactory = DeviceInfoFactory()
        val tokenStorage = TokenStorage(application)

        registerRepository = RegisterRepositoryImpl(
            api = client,
            applicationProvider = applicationProvider,
            deviceProvider = deviceInfoFactory,
            tokenStorage = tokenStorage,
            logger = logger,
        )
        sessionRepository = CrashSessionFactory.createSession(application, url, logger)
    }

    fun startTrack() {
        // A binding failure goes to onError instead of being thrown, so the rest of startTrack
        // still runs.
        runCatching {
            application.bindService(serviceIntent, this, Context.BIND_AUTO_CREATE)
        }.onFailure(onError)

        launchIo(onError) {
            // If a session is already running, registration and a second lifecycle observer are
            // skipped.
            if (sessionId != null) {
                return@launchIo
            }

            registerRepository.register(onError)
            sessionRepository.sendSessionsFromDB(onError)

            // Lifecycle observers must be added on the main thread, hence the switch from the IO
            // dispatcher.
            withContext(Dispatchers.Main) {
                ProcessLifecycleOwner.get()
                    .lifecycle
                    .addObserver(appLifecycleListener)
            }
        }

        logger.log(">>>>>>> START TRACK <<<<<")
        logger.log(">>>>>>> DEFAULT PROCESS: ${ProcessUtils.isMainProcess(application).toString()} <<<<<")

        // The old handler is both kept for stopTrack and handed to SessionCrashHandler together
        // with this manager.
        val defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
        previousExceptionHandler = defaultExceptionHandler

        Thread.setDefaultUncaughtExceptionHandler(
            SessionCrashHandler(
                this,
                defaultExceptionHandler
            )
        )
        logger.log(
            "----------------------------",
        )
    }

    fun stopTrack() {
        launchUi(onError) {
            logger.log(">>>>>>> STOP TRACK <<<<<")
            // Останавливаем отслеживание
            runCatching {
                // unbindService throws if the connection was never bound, and runCatching drops
                // that so the rest of teardown still runs.
                application.unbindService(this@SessionManager)
            }

            // This restores the handler that was in place before startTrack.
            Thread.setDefaultUncaughtExceptionHandler(previousExceptionHandler)

            ProcessLifecycleOwner.get()
                .lifecycle
                .removeObserver(appLifecycleListener)

            // If both are null, no service is bound and no session is running, so there is nothing
            // to remove or send.
            if (stopSessionService == null && sessionId == null) {
                logger.log(">>>> Was stopped before <<<<<")
                return@launchUi
            }
            stopSessionService = null
            launchIo(onError) {
                // When there is no current session, null is passed instead of an id string.
                sessionRepository.removeSession(sessionId?.toString())
                sessionRepository.sendSessionsFromDB(onError)
                // sessionId is cleared on the main thread only after the removal and upload
                // finish.
                withContext(Dispatchers.Main) {
                    sessionId = null
                    logger.log(">>>>>>> Success track was stopped <<<<<")
                }
            }
        }
    }

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        stopSessionService = service?.let(IStopSession.Stub::asInterface)
        logger.log(">>>> SERVICE CONNECTED <<<<")
        logger.log(">>>> Bind detected $stopSessionService <<<<")
        stopSessionService?.setSessionFlag(url, logger.enabled)
        logger.log("----------------------------")
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        logger.log(">>>> SERVICE DISCONNECTED <<<<")
        stopSessionService = null
    }

    fun startSession() {
        // The id is set before the coroutine starts, so endSession and a crash can see it at once.
        val newSessionId = UUID.randomUUID()
        sessionId = newSessionId
        launchIo(onError) {
            // Stored sessions are sent first, and then the new session starts with the same id.
            sessionRepository.sendSessionsFromDB(onError)

            sessionRepository.startSession(newSessionId)
        }
    }

    fun endSession(t: Throwable? = null) {
        // Without a bound service the crash is saved locally
        if (t != null && stopSessionService == null) {
            crashRepository.saveToEmergencyStorage(sessionId, t)
        }

        // With a bound service, the id and the crash report string go to it, and missing values
        // are sent as null.
        stopSessionService?.stopSessionWithReason(
            sessionId?.toString(),
            t?.toReportString(),
        )

        // Cleared in every case, so the next startSession makes a fresh id.
        sessionId = null
    }
}

/**
 * Each call builds a new CrashRepositoryImpl from the database instance, file storage, providers
 * and logger, for both managers.
 */
internal fun createCrashRepository(context: Application, logger: Logger2): EmergencySaver =
    CrashRepositoryImpl(
        CrashDatabase.getInstance(context),
        u_2(0),
        ApplicationProvider(context),
        DeviceInfoFactory(),
        CrashFileStorage(context, logger),
        logger,
    )
