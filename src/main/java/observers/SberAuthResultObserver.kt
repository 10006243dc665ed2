package observers

import androidx.lifecycle.Observer
import ru.melrivel.app2.features.auth.domain.entity.social.DataDalbeNexScheme
import ru.melrivel.app2.features.auth.presentation.social.sber.DalbeNexFragmentViewModelImpl
import ru.melrivel.app2.shared.core.livedata.Event

/**
 * Reacts to a Sber ID redirect that carries the app scheme: asks Sber ID for an authorization
 * code with that redirect and scheme (the code comes back through DalbeNexCodeObserver).
 */
class SberAuthResultObserver(
    private val viewModel: DalbeNexFragmentViewModelImpl
) : Observer<Event<DataDalbeNexScheme>> {

    override fun onChanged(event: Event<DataDalbeNexScheme>) {
        val scheme = event.getContentIfNotHandled() ?: return
        viewModel.authParams(scheme.redirectUrl, scheme.scheme)
    }
}
