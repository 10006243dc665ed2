package ru.melrivel.android.analytics.systems.goals

import android.content.Context
import android.util.Log
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.gms.internal.measurement.y0_2
import kotlinx.coroutines.Job
import lifecycle.SessionLifecycleObserver
import network.GoalsServiceHolder
import ru.melrivel.android.analytics.database.AnalyticsDatabase
import ru.melrivel.android.analytics.database.entity.Event
import ru.melrivel.launchOnMain
import systems.BaseAnalyticsSystem

/**
 * Вместо отправки запроса даем возможность сохранять в локальной бд
 */
class GoalsRouterAnalytics(
    context: Context,
    eventCodes: LinkedHashMap<String, String>,
    contract: LinkedHashMap<String, String>,
    goalsNonce: ArrayList<String>
) : BaseAnalyticsSystem(eventCodes, contract) {
    /**
     * Отправка событий будет идти в случае, если в БД не меньше N событий.
     * Если меньше, то сеть не тревожим.
     * Если <= 1, то события не собираем, а сразу отправляем в сеть
     */
    private var sendThreshold = -1

    /**
     * Сервис отправки событий в сеть
     */
    private val service = GoalsServiceHolder(goalsNonce, logger)

    private val database: AnalyticsDatabase = AnalyticsDatabase.getInstance(context)

    /**
     * Список задач на проверку базы данных и отправки событий в сеть. Используется,
     * чтобы дождаться завершения предыдущей задачи
     */
    private val jobs = ArrayDeque<Job>()

    init {
        val startEndSessionObserver = SessionLifecycleObserver(
            ::onStartSession,
            ::onEndSession,
            logger
        )
        // Registered on the process lifecycle, so the session callbacks follow the whole app
        // rather than a single screen.
        ProcessLifecycleOwner.get().lifecycle.addObserver(startEndSessionObserver)
    }

    /**
     * Сохранить ивент в базу
     */
    private suspend fun saveIntoDB(map: Map<String, Any?>) {
        database
            .eventDao()
            .insert(Event(id = 0, params = map))

        logger.log("-----------")
        logger.log("Success insert new event")
    }

    /**
     * Взять события из базы, чтобы попытаться их отправить
     */
    private suspend fun sendEventToServerFromDB() {
        val dao = database.eventDao()

        val sendEvents = dao.getAll()
        val params = sendEvents.map { it.params }
        val ids = sendEvents.map { it.id }

        sendEventsToServer(params)

        // Only the ids read above are deleted, so events inserted while the batch was being sent
        // stay for the next run. If sending throws, this line is never reached and the batch
        // remains in the database for a later attempt.
        dao.deleteByIds(ids)

        logger.log("Success deleted send events")
        logger.log("-----------")
    }

    override fun sendEvent(eventCode: String?, params: Map<String, Any?>) {
        super.sendEvent(eventCode, params)

        val paramsMap = mapParams(eventCode, params)

        y0_2.i(
            {
                logger.error(
                    "sendEvent",
                    it
                )
            },
            {
                when {
                    // At a threshold of 1 or less, each event goes straight to the network as a
                    // batch of one and is never stored.
                    sendThreshold <= 1 -> {
                        sendEventsToServer(
                            listOf(paramsMap)
                        )
                    }
                    else -> {
                        // todo: может быть ошибка при записи. Тогда событие никогда не отправиться
                        saveIntoDB(paramsMap)
                        // The job queue is a plain ArrayDeque with no locking, so it is touched
                        // only from the main thread.
                        launchOnMain {
                            checkDBAndSend()
                        }
                    }
                }
            }
        )
    }

    private fun checkDBAndSend() {
        val job = jobs.r()
        jobs.addLast(
            y0_2.i(
                {
                    if (logger.enabled) {
                        Log.d("ANALYTIC_MODULE", "", it)
                    }
                },
                { checkDBAndSendJob(job) }
            )
        )
    }

    /**
     * 1) Дождаться завершения предыдущей задачи
     * 2) Посчитать сохранённые в базе события
     * 3) Если их не меньше N, то отправляем в сеть и удаляем их
     */
    private suspend fun checkDBAndSendJob(job: Job?) {
        // Waits for the previous check to finish so two batches never read and send the same rows
        // at once; the finished job is then removed so the queue does not grow with every event.
        job?.join()
        jobs.remove(job)

        val count = database
            .eventDao()
            .count()

        logger.log("Count events $count")

        // With a threshold of N, a count of exactly N already triggers sending; a lower count
        // leaves the events stored and the network untouched.
        if (count >= sendThreshold) {
            sendEventToServerFromDB()
        }

        logger.log("-----------")
    }

    /**
     * Отправляем в сеть события пачкой
     */
    private suspend fun sendEventsToServer(events: List<Map<String, Any?>>) {
        logger.log("Events empty ${events.isEmpty()}")
        // An empty batch, for example an empty database at session start, causes no network
        // request.
        if(events.isEmpty()) {
            return
        }

        logger.log("-----------")
        logger.log("Send ${events.size} events")

        service.api.sendEvents(events)

        logger.log("-----------")
    }

    /**
     * Отправляем накопленные события при старте сессии, ошибки логируем
     */
    private fun onStartSession() {
        // Stored events are flushed on session start, regardless of the threshold.
        val job = jobs.r()
        jobs.addLast(
            y0_2.i(
                { logger.error("onStartSession", it) },
                {
                    job?.join()
                    jobs.remove(job)
                    sendEventToServerFromDB()
                }
            )
        )
    }

    /**
     * Отправляем накопленные события при окончании сессии, ошибки логируем
     */
    private fun onEndSession() {
        val job = jobs.r()
        jobs.addLast(
            y0_2.i(
                { logger.error("onEndSession", it) },
                {
                    job?.join()
                    jobs.remove(job)
                    sendEventToServerFromDB()
                }
            )
        )
    }
}
