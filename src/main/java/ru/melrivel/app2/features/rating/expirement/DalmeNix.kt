/*
 * Holds shared state for a rating-prompt experiment. Subclasses set variant and experimentResult
 * and implement showing, dismissing, naming and typing the prompt. resultObservable is given a
 * lambda that reads experimentResult's current value each time it runs.
 */
package ru.melrivel.app2.features.rating.expirement

import android.app.Application
import android.content.Context
import kg.ResultObservable
import vg.ResultSubject
import xu.RatingPreferences

/**
 * Класс предназначен для организации эксперимента с отображением рейтинг диалога.
 */
internal abstract class DalmeNix(context: Application) {

    enum class RatingType {
        POPUP,
        INLINE,
    }

    private val context: Context = context

    private val prefs = RatingPreferences(context)

    protected var variant: Int = 0
    protected var experimentResult: Boolean = false

    private val resultSubject = ResultSubject<Boolean>()
    val resultObservable = ResultObservable(resultSubject) { experimentResult }

    abstract fun showRating()

    abstract fun dismissRating()

    /**
     * Проверка, нужно ли показывать диалог оценки приложения.
     */
    fun isRatingAllowed(): Boolean {
        // True only when the stored counter equals variant and rate_date is absent or 0; e.g.
        // counter 3, variant 3, no rate_date gives true.
        return prefs.getCounter() == variant &&
            prefs.preferences.getLong("rate_date", 0L) == 0L
    }

    abstract fun getRatingName(): String

    /**
     * Тип оценки приложения (POPUP, INLINE).
     */
    abstract fun getRatingType(): RatingType
}
