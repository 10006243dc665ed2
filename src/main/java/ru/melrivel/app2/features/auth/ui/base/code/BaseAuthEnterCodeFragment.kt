package ru.melrivel.app2.features.auth.ui.base.code

import android.os.Bundle
import android.view.View
import authcode.AuthCodeViewModel
import app.navigation3.CodeNavigateData
import ru.melrivel.app2.shared.auth.ui.base.code.BaseEnterCodeFragment

/**
 * Базовый класс фрагмента ввода кода.
 *
 * @param VM Тип вьюмодели.
 */
internal abstract class BaseAuthEnterCodeFragment<VM : AuthCodeViewModel> : BaseEnterCodeFragment<VM>() {

    /**
     * Final so subclasses cannot skip the observer; they supply only navigateToNextScreen. The
     * observer is tied to the view lifecycle, so navigation runs only while the view exists.
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each value emitted by codeNavigateEvent triggers one navigation; re-delivery of an old
        // value would navigate again.
        viewModel.codeNavigateEvent.observe(viewLifecycleOwner) { dest ->
            navigateToNextScreen(dest)
        }
    }

    /**
     * Перейти на следующий экран.
     * Этот метод наследники должны переопределить, чтобы задать в каком именно месте формируется переход на следующий экран.
     *
     * @param codeNavigateData Данные для перехода на следующий экран.
     */
    abstract fun navigateToNextScreen(codeNavigateData: CodeNavigateData)
}
