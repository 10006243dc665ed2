/*
 * A closed set of screen events: show one news item, navigate with an optional model, close, or go
 * back. The last two carry no data.
 */
package app.motivation

import common.model.StringQuad
import ru.melrivel.app2.shared.lanvoro.domain.models.MotivationNavigationModel

sealed class ShowNewsEvent {

    class ShowNews(val news: StringQuad) : ShowNewsEvent()
    class Navigate(val navigationModel: MotivationNavigationModel?) : ShowNewsEvent()
    object Close : ShowNewsEvent()
    object Back : ShowNewsEvent()

}
