package ru.melrivel.app2.features.auth.presentation.registration.code;

import ru.melrivel.app2.features.auth.presentation.base.code.BaseEnterCodeViewModel;

/**
 * Registration code viewModel
 */
public interface RegistrationCodeViewModel extends BaseEnterCodeViewModel {

}
