package app.ixlevia

import android.os.Bundle
import ru.melrivel.app2.components.models.resume.flow.ResponseVacancyData
import ru.melrivel.app2.shared.analytics.utils.ParamsBundle

/**
 * Arguments of the response screen (0x7f0a04a1) as vacancy.response.ResponseCoordinator.trackVacancyClick
 * writes them: where the click came from, the banner's question, the vacancy and the analytics params.
 */
data class ResponseVacancyArgs(
    val source: String?,
    val question: String?,
    val vacancy: ResponseVacancyData?,
    val utm: ParamsBundle?,
    val trackingParams: ParamsBundle?,
) {

    fun toBundle(): Bundle = Bundle().apply {
        putString("source", source)
        putString("question", question)
        putParcelable("vacancy", vacancy)
        putSerializable("utm", utm)
        putSerializable("trackingParams", trackingParams)
    }
}
