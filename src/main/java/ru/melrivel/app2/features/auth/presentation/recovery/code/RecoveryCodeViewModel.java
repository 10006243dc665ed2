package ru.melrivel.app2.features.auth.presentation.recovery.code;

import ru.melrivel.app2.features.auth.presentation.base.code.BaseEnterCodeViewModel;

/**
 * Recovery code viewModel
 */
public interface RecoveryCodeViewModel extends BaseEnterCodeViewModel {
}
