package viewmodel;

import kotlinx.coroutines.flow.StateFlow;
import ru.melrivel.app2.features.search.presentation.CareerPotentialFormState;

/**
 * The career potential screen's view model: the form's state (loading, the page to open, or an
 * error), which CareerPotentialFragment collects.
 */
public interface CareerPotentialFragmentViewModel {

    StateFlow<CareerPotentialFormState> getState();
}
