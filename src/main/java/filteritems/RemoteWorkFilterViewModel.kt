package filteritems

import ru.melrivel.app2.features.search.domain.usecase.filter.remote.SubscribeRemoteFilterUseCase
import ru.melrivel.app2.features.search.domain.usecase.filter.remote.UpdateRemoteFilterUseCase
import ru.melrivel.app2.features.search.presentation.filter.items.basecheckbox.BaseCheckBoxFilterViewModelImpl

/**
 * Remote-work checkbox of the search filter (RemoteWorkFilterItem): checked while the remote-work
 * schedule is among the filter's schedules; checking adds it, unchecking removes it.
 */
class RemoteWorkFilterViewModel(
    getUseCase: SubscribeRemoteFilterUseCase,
    setUseCase: UpdateRemoteFilterUseCase
) : BaseCheckBoxFilterViewModelImpl(getUseCase, setUseCase)
