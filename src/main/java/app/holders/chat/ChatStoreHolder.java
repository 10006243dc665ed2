/*
 * Holds one ChatStore in a public final field, nothing more.
 */
package app.holders.chat;

import app.chat.ChatStore;

public final class ChatStoreHolder {
    public final ChatStore target;

    public ChatStoreHolder(ChatStore chatStore) {
        this.target = chatStore;
    }
}
