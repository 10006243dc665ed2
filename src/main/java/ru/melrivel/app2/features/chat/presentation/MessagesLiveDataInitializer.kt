/*
 * Singleton factory that returns a new, empty MutableLiveData for the chat message list on each
 * call.
 */
package ru.melrivel.app2.features.chat.presentation

import androidx.lifecycle.MutableLiveData
import app.chat2.ChatMessageData

private object MessagesLiveDataInitializer : () -> MutableLiveData<List<ChatMessageData>> {
    override fun invoke(): MutableLiveData<List<ChatMessageData>> = MutableLiveData()
}
