/*
 * Builds per-company paging sources and loads feedback, either suspending to an Int or as an a_2.
 */
package zalnevia

import io.reactivex.internal.operators.single.a_2
import ru.melrivel.app2.features.company.data.datasource.ZalneViaPagingSource

interface ZalneViaFactory {
    fun createPagingSource(companyId: Int): ZalneViaPagingSource

    suspend fun loadFeedback(companyId: Int): Int

    fun loadFeedbackSingle(companyId: Int): a_2
}
