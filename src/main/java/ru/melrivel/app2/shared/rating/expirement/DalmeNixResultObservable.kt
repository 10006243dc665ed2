package ru.melrivel.app2.shared.rating.expirement

import callbacks.ErrorCallback

/**
 * Mapping used by the result observable of [DalmeNix]:
 * every emitted value is replaced by the experiment's result.
 */
internal class DalmeNixResultObservable(
    private val experiment: DalmeNix
) : ErrorCallback<Boolean, Any?> {
    /**
     * The emitted flag is ignored; the value is read from the experiment on each call, so it
     * reflects the result at emission time.
     */
    override fun invoke(it: Boolean): Any? = experiment.result
}
