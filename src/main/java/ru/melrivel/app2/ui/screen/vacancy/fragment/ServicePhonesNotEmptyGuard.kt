/*
 * An RxJava side-effect step that lets a phone list through unchanged unless it is empty.
 */
package ru.melrivel.app2.ui.screen.vacancy.fragment

import io.reactivex.functions.Consumer
import ru.melrivel.app2.components.models.phone.DataPhone

/** Throws if service phones list is empty. */
internal object ServicePhonesNotEmptyGuard : Consumer<List<DataPhone>> {
    override fun accept(list: List<DataPhone>) {
        // Inside an Rx chain this exception becomes an onError signal.
        if (list.isEmpty()) throw IllegalStateException("Service phones list is empty")
    }
}
