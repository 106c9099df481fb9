/*
 * Returns the module's ChatActivity as the chat View through Dagger's Factory interface, and
 * throws NullPointerException if the module holds null.
 */
package com.teltezo.claimit.presentation.chatbot;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatModule_ProvidesViewFactory implements Factory<ChatContract.View> {
  private final ChatModule module;
  
  public ChatModule_ProvidesViewFactory(ChatModule module) {
    this.module = module;
  }
  
  @Override
  public ChatContract.View get() {
    return Preconditions.checkNotNull(this.module.providesView(), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static ChatModule_ProvidesViewFactory create(ChatModule module) {
    return new ChatModule_ProvidesViewFactory(module);
  }
  
  /**
   * Static form for callers that already hold the module.
   */
  public static ChatContract.View proxyProvidesView(ChatModule instance) {
    return Preconditions.checkNotNull(instance.providesView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
