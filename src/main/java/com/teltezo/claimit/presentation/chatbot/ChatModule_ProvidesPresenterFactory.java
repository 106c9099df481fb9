/*
 * Adapts ChatModule.providesPresenter to Dagger's Factory. Each get() resolves a ChatInteractor
 * and asks the module for a presenter, and refuses a null result.
 */
package com.teltezo.claimit.presentation.chatbot;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatModule_ProvidesPresenterFactory implements Factory<ChatContract.Presenter> {
  private final ChatModule module;
  
  private final Provider<ChatInteractor> chatInteractorProvider;
  
  public ChatModule_ProvidesPresenterFactory(ChatModule module, Provider<ChatInteractor> chatInteractorProvider) {
    this.module = module;
    this.chatInteractorProvider = chatInteractorProvider;
  }
  
  @Override
  public ChatContract.Presenter get() {
    // A null from the module throws NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(this.module.providesPresenter(this.chatInteractorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static ChatModule_ProvidesPresenterFactory create(ChatModule module, Provider<ChatInteractor> chatInteractorProvider) {
    return new ChatModule_ProvidesPresenterFactory(module, chatInteractorProvider);
  }
  
  /**
   * Applies the same null check for callers that already hold the module and interactor.
   */
  public static ChatContract.Presenter proxyProvidesPresenter(ChatModule instance, ChatInteractor chatInteractor) {
    return Preconditions.checkNotNull(instance.providesPresenter(chatInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
