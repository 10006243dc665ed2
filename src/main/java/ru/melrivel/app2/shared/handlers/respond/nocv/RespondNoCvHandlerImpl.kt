/*
 * Keeps state for a NoCvRespond flow. Position and region each live in their own lazily created
 * MutableLiveData, which onPositionChanged and onRegionChanged update through setValue. The last
 * NoCvRespond is a plain field behind a getter and a setter.
 */
package ru.melrivel.app2.shared.handlers.respond.nocv

import androidx.lifecycle.MutableLiveData
import ru.melrivel.app2.components.models.dictionary.DataDictionaryRegion
import ru.melrivel.app2.components.models.responds.NoCvRespond
import ru.melrivel.app2.shared.handlers.respond.nocv.RespondNoCvHandler
class RespondNoCvHandlerImpl : RespondNoCvHandler {

    private val regionLiveData by lazy { MutableLiveData<DataDictionaryRegion>() }
    private val positionLiveData by lazy { MutableLiveData<String>() }

    /**
     * Unlike the two LiveData fields this is not observable, so readers see changes only by
     * calling getLastNoCvRespond; null means nothing has been stored.
     */
    private var lastNoCvRespond: NoCvRespond? = null

    override fun getPositionData(): MutableLiveData<String> = positionLiveData

    override fun getRegionData(): MutableLiveData<DataDictionaryRegion> = regionLiveData

    override fun getLastNoCvRespond(): NoCvRespond? = lastNoCvRespond

    override fun setLastNoCvRespond(lastNoCvRespond: NoCvRespond?) {
        this.lastNoCvRespond = lastNoCvRespond
    }

    /**
     * Null is passed straight through, so observers of either LiveData can receive null.
     */
    override fun onPositionChanged(position: String?) {
        positionLiveData.value = position
    }

    override fun onRegionChanged(region: DataDictionaryRegion?) {
        regionLiveData.value = region
    }
}
