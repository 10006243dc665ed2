package ru.melrivel.app2.features.auth.ui.base.code

import android.os.Bundle
import android.view.View
import ru.melrivel.app2.features.auth.presentation.base.code.BaseEnterCodeViewModel

/**
 * Базовый класс фрагмента ввода кода.
 *
 * @param VM Тип вьюмодели.
 */
internal abstract class BaseAuthEnterCodeFragment<VM : BaseEnterCodeViewModel> : BaseEnterCodeFragment<VM>() {

    /**
     * Final so subclasses cannot skip the observer; they supply only navigateToNextScreen. The
     * observer is tied to the view lifecycle, so navigation runs only while the view exists.
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // BaseEnterCodeFragment observes successCodeConfirmed and calls navigateToNextScreen.
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Перейти на следующий экран.
     * Этот метод наследники должны переопределить, чтобы задать в каком именно месте формируется переход на следующий экран.
     *
     * @param codeNavigateData Данные для перехода на следующий экран.
     */
    abstract override fun navigateToNextScreen(codeNavigateData: CodeNavigateData)
}
