package app.items.store

import app.resume.area.ProfessionalArea
import kotlinx.coroutines.flow.StateFlow

interface ItemsStore {

    suspend fun refreshItems()

    fun addItem(item: ProfessionalArea)

    fun removeItem(item: ProfessionalArea)

    fun getItems(): List<ProfessionalArea>

    /**
     * Holds the current item list; collectors get the latest value on subscribe.
     */
    fun getItemsFlow(): StateFlow<List<ProfessionalArea>>

    fun getSelectionFlow(): StateFlow<List<ProfessionalArea>>

    fun setQuery(query: String?)

    /**
     * items may contain nulls; customId is passed through untouched.
     */
    suspend fun replaceItems(customId: Int, items: List<ProfessionalArea?>)
}
