/*
 * List item for the vacancy response buttons. It counts as one row only when the user has applied
 * or some response channel is possible; otherwise it adds nothing to the adapter.
 */
package app.vacancy.ui

import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import databinding.ResponsePossibilityBinding
import vacancyactions.AlmeVioListener
import almevio.bindVacancyButtons
import android.view.View
import androidx.core.view.isVisible
import ru.melrivel.app2.components.models.response.DataResponsePossibility

class ResponsePossibilityItem(
    private val possibility: DataResponsePossibility?,
    private val isApplied: Boolean,
    private val almeVioListener: AlmeVioListener,
) : BindableItem<ResponsePossibilityBinding>() {

    /**
     * Example: not applied, with call, express and resume all false or a null possibility, gives 0
     * rows.
     */
    override fun getItemCount(): Int =
        if (isApplied) 1 else if (possibility != null && (possibility.call || possibility.express || possibility.resume)) 1 else 0

    override fun getLayout(): Int =
        R.layout.response_possibility

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return when {
            other !is ResponsePossibilityItem -> false
            // Content matches only when both the possibility equality and isApplied agree.
            !(other.possibility == possibility && isApplied == other.isApplied) -> false
            else -> true
        }
    }

    override fun bind(viewBinding: ResponsePossibilityBinding, position: Int) {
        // The root's visibility follows the Boolean that bindVacancyButtons returns.
        viewBinding.root.isVisible = viewBinding.vacancyButtons.bindVacancyButtons(possibility, isApplied, almeVioListener)
    }

    override fun initializeViewBinding(view: View): ResponsePossibilityBinding =
        ResponsePossibilityBinding.bind(view)
}
