package ru.melrivel.app2.shared.handlers.respond.nocv

import androidx.lifecycle.MutableLiveData
import ru.melrivel.app2.shared.handlers.respond.nocv.RespondNoCvHandler
class RespondNoCvHandlerImpl : RespondNoCvHandler {

    /**
     * Both holders are created lazily, only when first read.
     */
    private val regionData by lazy { MutableLiveData<Any>() }
    private val positionData by lazy { MutableLiveData<Any>() }
}
