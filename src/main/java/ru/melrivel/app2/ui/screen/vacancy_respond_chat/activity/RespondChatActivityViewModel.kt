/*
 * View-model contract for the chat activity, adding nothing to BaseViewModel.
 */
package ru.melrivel.app2.ui.screen.vacancy_respond_chat.activity

import ru.melrivel.app2.shared.core.vm.BaseViewModel

interface RespondChatActivityViewModel : BaseViewModel
