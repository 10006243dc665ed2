/*
 * Wraps one ChatStore in a public final field, adding nothing else.
 */
package app.holders.chat;

import app.chat.ChatStore;

public final class ChatStoreWrapper {
    public final ChatStore target;

    public ChatStoreWrapper(ChatStore chatStore) {
        this.target = chatStore;
    }
}
