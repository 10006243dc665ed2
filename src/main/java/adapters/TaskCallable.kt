package adapters

import N7.o_2
import app.auth.model.DataAuthInfo
import com.vk.push.core.remote.config.omicron.Data
import com.vk.push.core.remote.config.omicron.DataId
import com.vk.push.core.remote.config.omicron.a_2
import com.vk.push.core.remote.config.omicron.retriever.DataQuery
import com.vk.push.core.remote.config.omicron.retriever.DataRetriever
import com.vk.push.core.remote.config.omicron.retriever.RetrievalStatus
import app.search.model.Response2
import ru.melrivel.app2.components.models.resume.Resume
import ru.melrivel.app2.features.profile.settings.presentation.settings.ProfileSettingsFragmentViewModelImpl
import ru.melrivel.app2.shared.repository.cv.ResumeDraftsRepositoryImpl
import java.util.Date
import java.util.concurrent.Callable

class TaskCallable(
    private val target: Any,
	private val operationKind: Int,
) : Callable<Any?> {
	override fun call(): Any? {
		return when (operationKind) {
			0 -> (target as ResumeDraftsRepositoryImpl).drafts

			1 -> {
				val authInfo: DataAuthInfo? = (target as ProfileSettingsFragmentViewModelImpl).appSession.storage.getCurrent().getAuthInfo()
				val userId: Int? = authInfo?.userId
				if (userId == null || userId == -1) {
					throw IllegalArgumentException()
				}
				userId
			}

			2 -> {
				val metadata = target as o_2
				var changed = false
				var reference: String? = null
				// Takes the pending value once and clears its mark
				synchronized(metadata.g) {
					if (metadata.g.isMarked) {
						reference = metadata.g.reference
						metadata.g.set(reference, false)
						changed = true
					}
				}
				if (changed) {
					metadata.a.i(metadata.c, reference)
				}
				return null
			}

			3 -> target as Resume
			4 -> target as Response2
			else -> {
				val retrieval = target as a_2.f_2
				val retriever: a_2 = retrieval.`this$0$`
				val dataRetriever: DataRetriever = retriever.b
				val query: DataQuery = retrieval.a()
				val dataId: DataId = retrieval.d
				val status: RetrievalStatus = dataRetriever.retrieve(dataId, query)
				val resultData: Data?
				when (status) {
					RetrievalStatus.SUCCESS -> {
						resultData = dataRetriever.getData()
						retriever.a.putData(dataId, resultData)
						retrieval.a.set(resultData)
						retrieval.c.f.onCacheUpdated(dataId)
					}

					RetrievalStatus.NOT_MODIFIED -> resultData = null
					else -> return null
				}
				// The update date is recorded for fresh and unchanged data alike
				val currentDate: Date = retriever.d.getCurrentDate()
				retriever.c.setUpdateDate(dataId, currentDate)
				resultData
			}
		}
	}
}
