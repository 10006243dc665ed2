/*
 * Callback contract of three parameterless click handlers: chat, respond and call.
 */
package ru.melrivel.app2.features.vacancy.presentation.vacancy;

public interface AlmeVioListener {
    void onChatClick();
    void onRespondCLick();
    void onCallClick();
}
