/*
 * An RxJava error-recovery function that swaps any failure for a fixed phone list given at
 * construction.
 */
package ru.melrivel.app2.ui.screen.vacancy.fragment

import io.reactivex.functions.Function
import ru.melrivel.app2.components.models.phone.DataPhone

/** Returns [vacancyPhones] on error. */
internal class VacancyPhonesFallback(private val vacancyPhones: List<DataPhone>) : Function<Throwable, List<DataPhone>> {
    /**
     * The error is ignored, whatever its type.
     */
    override fun apply(it: Throwable): List<DataPhone> = vacancyPhones
}
