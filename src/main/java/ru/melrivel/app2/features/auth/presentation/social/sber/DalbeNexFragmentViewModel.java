package ru.melrivel.app2.features.auth.presentation.social.sber;

import ru.melrivel.app2.shared.core.vm.BaseViewModel;

/**
 * Interface for sber auth viewModel.
 */
public interface DalbeNexFragmentViewModel extends BaseViewModel {

    /**
     * Listens close fragment event.
     */
    void onCloseClick();

    /**
     * Listens back click.
     */
    void onBackClick();
}
