package app.servicebase;

import ru.melrivel.app2.shared.suggester.presentation.country.BaseCountrySuggestFragmentViewModel;

/**
 * The country suggesters' view-model contract (BaseCountrySuggestFragment's VM bound, through
 * app.service.ServiceContract). Declared nowhere in the first commit; it is the built
 * BaseCountrySuggestFragmentViewModel under this name.
 */
public interface BaseServiceContract extends BaseCountrySuggestFragmentViewModel {
}
