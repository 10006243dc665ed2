/*
 * Contains one ChatStore in a public final field, nothing more.
 */
package app.holders.chat;

import app.chat.ChatStore;

public final class ChatStoreContainer {
    public final ChatStore target;

    public ChatStoreContainer(ChatStore chatStore) {
        this.target = chatStore;
    }
}
