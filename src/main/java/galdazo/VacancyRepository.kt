/*
 * Exposes a MainBlockType list as a StateFlow, with a setter and a suspend loader.
 */
package galdazo

import kotlinx.coroutines.flow.StateFlow
import ru.melrivel.app2.components.models.galdazo.MainBlockType

interface VacancyRepository {
    val blocksState: StateFlow<List<MainBlockType>>
    fun setBlockType(blockType: MainBlockType)
    suspend fun loadBlocks()
}
