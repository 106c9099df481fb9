/*
 * Fills ChatActivity's mPresenter and repository fields from two Dagger providers. injectMembers
 * takes one instance from each provider per call, presenter first.
 */
package com.teltezo.claimit.presentation.chatbot;

import com.teltezo.claimit.domain.abstraction.ISettingsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatActivity_MembersInjector implements MembersInjector<ChatActivity> {
  private final Provider<ChatContract.Presenter> mPresenterProvider;

  private final Provider<ISettingsRepository> repositoryProvider;

  public ChatActivity_MembersInjector(Provider<ChatContract.Presenter> mPresenterProvider,
      Provider<ISettingsRepository> repositoryProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<ChatActivity> create(
      Provider<ChatContract.Presenter> mPresenterProvider,
      Provider<ISettingsRepository> repositoryProvider) {
    return new ChatActivity_MembersInjector(mPresenterProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(ChatActivity instance) {
    // Each call asks the providers again, so an unscoped binding supplies fresh instances.
    injectMPresenter(instance, mPresenterProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  /**
   * These static setters write the fields directly, which requires mPresenter and repository to
   * stay non-private in ChatActivity.
   */
  public static void injectMPresenter(ChatActivity instance,
      ChatContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectRepository(ChatActivity instance, ISettingsRepository repository) {
    instance.repository = repository;
  }
}
