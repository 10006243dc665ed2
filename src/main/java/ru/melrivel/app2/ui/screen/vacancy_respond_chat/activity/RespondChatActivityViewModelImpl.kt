/*
 * Chat activity view model whose behavior all comes from BaseViewModelImpl.
 */
package ru.melrivel.app2.ui.screen.vacancy_respond_chat.activity

import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl

class RespondChatActivityViewModelImpl : BaseViewModelImpl(),
    RespondChatActivityViewModel
