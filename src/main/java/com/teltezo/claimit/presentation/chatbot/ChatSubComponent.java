/*
 * Dagger scope that injects a ChatActivity using ChatModule's bindings.
 */
package com.teltezo.claimit.presentation.chatbot;

import dagger.Subcomponent;

@Subcomponent(modules = ChatModule.class)
public interface ChatSubComponent {
    ChatActivity inject(ChatActivity chatActivity);
}
