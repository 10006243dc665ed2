/*
 * Keeps a local record of app sessions and their crash stack traces in CrashDatabase and uploads
 * it through PushApi. startSession inserts a session row with no crash, endSession writes a new
 * finish value and crash flag and stores the stack trace, and removeSession deletes a session only
 * while it has no exceptions. sendSessionsFromDB merges all stored sessions with any exception
 * held in EmergencyExceptionStorage and pushes them with the stored token. It clears local data
 * only after a successful response.
 */
package ru.melrivel.android.prirazo.repository.session

import androidx.lifecycle.u_2
import app.api4.PushApi
import application.ApplicationProvider
import app.auth.storage.TokenStorage
import app.device2.DeviceInfoFactory
import emergency.EmergencyExceptionStorage
import logging.Logger2
import relation.SessionWithExceptions
import ru.melrivel.android.prirazo.SessionRequest
import ru.melrivel.android.prirazo.data.database.CrashDatabase
import ru.melrivel.android.prirazo.data.database.entity.ExceptionEntity
import ru.melrivel.android.prirazo.data.database.entity.SessionEntity
import ru.melrivel.android.prirazo.exception.RegistrationTokenNotFound
import ru.melrivel.android.prirazo.utils.ApiErrorProcessor
import java.util.Date
import java.util.UUID

class SessionRepositoryImpl(private val api: PushApi,
                            private val tokenStorage: TokenStorage,
                            private val clock: u_2<Long>,
                            private val logger: Logger2,
                            private val database: CrashDatabase,
                            private val applicationProvider: ApplicationProvider,
                            private val deviceProvider: DeviceInfoFactory,
                            private val emergencyStorage: EmergencyExceptionStorage
) {
    /**
     * startAt and finishAt each get their own clock.z() call, and hasCrash starts false.
     * endSession and sendSessionsFromDB later overwrite finishAt and hasCrash.
     */
    private fun createSessionEntity(id: String) : SessionEntity {
        return SessionEntity(
            uuid = id,
            startAt = clock.z(),
            finishAt = clock.z(),
            hasCrash = false
        )
    }

    /**
     * The UUID is stored as its string form, which is the value that endSession, removeSession and
     * the emergency lookup compare against.
     */
    suspend fun startSession(id : UUID) {
        logger.log(">>>>>> Start session, time: ${Date()}, uuid: $id <<<<<<")

        database.sessionDao.insertSessions(
            sessions = arrayOf(
                createSessionEntity(id.toString())
            )
        )

        logger.log("----------------------------")
    }

    suspend fun endSession(id: String?, exception: String?) {
        // A null id means there is no row to look up. A random uuid is used and a new entity is
        // built instead, so the crash is still recorded under that uuid.
        val sessionId = id ?: UUID.randomUUID().toString()
        val finishDate = clock.z()

        logger.log(">>>>>> End of session, time ${Date()} with uuid $sessionId <<<<<<")

        val session =
            if (id == null) {
                createSessionEntity(sessionId)
            } else {
                // This returns null when no row has this uuid. The method then stops below, so
                // neither the finish value nor the exception is saved.
                database.sessionDao.getSessionByUuid(sessionId)
            }

        if (session == null) {
            logger.log(">>>>>> Session by id $sessionId NOT FOUND <<<<<<")
            return
        } else {
            logger.log(">>>>>> Session find: $session <<<<<<")
        }

        // The copy keeps uuid and startAt. hasCrash is true exactly when a stack trace was passed,
        // so endSession(id, null) records a finish with no crash.
        database.sessionDao.insertSessions(sessions = arrayOf(session.copy(
            finishAt = finishDate,
            hasCrash = exception != null
        )))

        if (exception != null) {
            insertException(exception, sessionId)
        }

        logger.log("----------------------------")
    }


    private suspend fun insertException(stackTrace: String, sessionId: String) {
        logger.log(">>>>>> Start insert exception in db")

        // Every exception stored here is marked fatal. Its version fields come from the providers
        // at the moment of insertion.
        val exception = ExceptionEntity(
            uuid = UUID.randomUUID().toString(),
            stacktrace = stackTrace,
            sessionId = sessionId,
            occurredAt = clock.z(),
            appVersion = applicationProvider.provideApplication().appVersion,
            appCode = applicationProvider.provideApplication().appCode,
            isFatal = true,
            osVersion = deviceProvider.createDevice().osVersion
        )

        logger.log(exception.toString())


        database.exceptionDao.insertException(exception)

        logger.log(">>>>>> Success insert <<<<<<")
    }

    suspend fun removeSession(sessionId: String?) {
        logger.log(">>>> Start remove session $sessionId <<<<")

        if (sessionId == null) {
            logger.log(">>>> Nothing to remove. Session uuid is null <<<<")
            return
        }

        val sessionWithExceptions = database.sessionDao.getSessionWithExceptions(sessionId)

        if (sessionWithExceptions == null) {
            logger.log(">>>> Not found record in database <<<<")
            return
        }

        // Sessions that hold exceptions are kept, which leaves their crash data in the database
        // for sendSessionsFromDB to read.
        if (sessionWithExceptions.exceptions.isNotEmpty()) {
            logger.log(">>>> Can't remove. Session has exceptions <<<<")
            return
        }

        database.sessionDao.deleteSessions(arrayOf(sessionWithExceptions.session))

        logger.log(">>>> Success remove session $sessionId <<<<")
        logger.log("----------------------------")
    }


    suspend fun sendSessionsFromDB(onError: (error : Throwable) -> Unit) {
        val sessionStorage = database.sessionDao.getAllSessionsWithExceptions()
        val emergencyException = emergencyStorage.loadException()

        logger.log(">>>>>> Emergency exception find: $emergencyException <<<<<<")

        // With nothing to send, the method returns before the token is checked, so onError is not
        // called in that case.
        if (sessionStorage.isEmpty() && emergencyException == null) {
            logger.log(">>>>>> Session storage and emergency exception is empty <<<<<<")
            return
        }

        val token = tokenStorage.loadToken()

        if (token == null) {
            onError(RegistrationTokenNotFound())
            return
        }

        // Attach the emergency exception to its stored session, or to a new session built from it
        val emergencyExceptionSession: SessionWithExceptions? = if (emergencyException != null) {
            val emergencySession =
                sessionStorage.find { it.session.uuid == emergencyException.sessionId }

            logger.log("<<<<<< Find emergency session $emergencySession")

            // A matching stored session keeps its uuid, startAt and stored exceptions. Its
            // finishAt becomes the crash's occurredAt and hasCrash becomes true.
            val updatedEmergencySession = if (emergencySession != null) {
                emergencySession.copy(
                    session = SessionEntity(
                        uuid = emergencySession.session.uuid,
                        startAt = emergencySession.session.startAt,
                        finishAt = emergencyException.occurredAt,
                        hasCrash = true
                    )
                )
                    .also {
                        logger.log("<<<<<< Find emergency session after edit: $it")
                    }

            } else {
                // When no stored session matches, a new session is built whose uuid is the
                // exception's own uuid and whose start and finish are both its occurredAt.
                SessionWithExceptions(
                    session = SessionEntity(
                        uuid = emergencyException.uuid,
                        startAt = emergencyException.occurredAt,
                        finishAt = emergencyException.occurredAt,
                        hasCrash = true
                    ),
                    exceptions = emptyList()
                )
                    .also {
                        logger.log("<<<<<< Created session of emergency exception: $it")
                    }
            }
            // The emergency exception is appended after any exceptions already stored for that
            // session.
            updatedEmergencySession.copy(
                exceptions = updatedEmergencySession.exceptions + emergencyException
            )
        } else {
            null
        }

        // If the emergency session matched a stored one, only the edited copy is in this list, so
        // each uuid is sent once.
        val sessions: List<SessionRequest.Session> =
            buildList {
                // Example: with stored sessions A and B and an emergency sessionId of B, the list
                // becomes A followed by the edited B. With no emergency exception, each uuid is
                // compared against null, so all sessions are kept and the null added next is
                // dropped by filterNotNull.
                addAll(sessionStorage.filter { it.session.uuid != emergencyExceptionSession?.session?.uuid })
                add(emergencyExceptionSession)
            }
                .filterNotNull()
                .map { entity ->
                    val exceptions: List<SessionRequest.Exception> = entity.exceptions.map {
                        SessionRequest.Exception(
                            uuid = it.uuid,
                            stacktrace = it.stacktrace,
                            occurredAt = it.occurredAt,
                            appVersion = it.appVersion,
                            osVersion = it.osVersion,
                            appCode = it.appCode,
                            isFatal = it.isFatal
                        )
                    }

                    SessionRequest.Session(
                        uuid = entity.session.uuid,
                        startAt = entity.session.startAt,
                        finishAt = entity.session.finishAt,
                        hasCrash = entity.session.hasCrash,
                        exceptions = exceptions
                    )
                }

        val body = SessionRequest(sessions = sessions)

        logger.log(">>>>>>Request: api/session/push")
        logger.log(">>>>>>Body: $body")
        logger.log(">>>>>>Token: ***")

        // A failed call is reported once through onError, using ApiErrorProcessor's result or the
        // raw error when that result is null. The null response then skips all deletion, so the
        // data stays for the next call.
        val sessionResponse = try {
            api.pushSession(
                session = body,
                token = tokenStorage.loadToken()
            )
        } catch (error: Throwable) {
            onError(ApiErrorProcessor.processApiError(error, logger) ?: error)
            null
        }

        logger.log("<<<<<<Result: $sessionResponse")

        // Comparing isSuccess() with true also covers the null response left by a failed call.
        if (sessionResponse?.isSuccess() == true) {
            logger.log(">>>>>> Start remove from database <<<<<<")
            database.d()

            // The storage is read again and cleared only if it still holds the exception that was
            // just sent, so one saved during the request is kept. When both are null, the uuids
            // compare equal and the storage is cleared.
            if (emergencyException?.uuid == emergencyStorage.loadException()?.uuid) {
                emergencyStorage.preferences
                    .edit()
                    .clear()
                    .apply()
            } else {
                logger.log(">>>>>> Emergency storage has not same exception <<<<<<")
            }
            logger.log(">>>>>> Success <<<<<<")
        }

        logger.log("----------------------------")
    }
}
