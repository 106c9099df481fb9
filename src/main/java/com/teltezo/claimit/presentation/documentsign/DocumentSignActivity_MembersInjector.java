/*
 * Fills the two injected fields of DocumentSignActivity, presenter and mISettingsRepository, from
 * their providers. injectMembers takes one value from each provider in that order and assigns it
 * directly. This works only because both fields are not private and the injector is in the same
 * package. The static inject methods let a caller set either field with a value already in hand.
 */
package com.teltezo.claimit.presentation.documentsign;

import com.teltezo.claimit.domain.abstraction.ISettingsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DocumentSignActivity_MembersInjector
    implements MembersInjector<DocumentSignActivity> {
  private final Provider<DocumentSignContract.Presenter> presenterProvider;

  private final Provider<ISettingsRepository> mISettingsRepositoryProvider;

  public DocumentSignActivity_MembersInjector(
      Provider<DocumentSignContract.Presenter> presenterProvider,
      Provider<ISettingsRepository> mISettingsRepositoryProvider) {
    this.presenterProvider = presenterProvider;
    this.mISettingsRepositoryProvider = mISettingsRepositoryProvider;
  }

  public static MembersInjector<DocumentSignActivity> create(
      Provider<DocumentSignContract.Presenter> presenterProvider,
      Provider<ISettingsRepository> mISettingsRepositoryProvider) {
    return new DocumentSignActivity_MembersInjector(presenterProvider, mISettingsRepositoryProvider);
  }

  @Override
  public void injectMembers(DocumentSignActivity instance) {
    // A value is fetched from each provider on every injectMembers call, so the providers'
    // bindings decide whether activities share instances.
    injectPresenter(instance, presenterProvider.get());
    injectMISettingsRepository(instance, mISettingsRepositoryProvider.get());
  }

  /**
   * A plain field write with no null check, so a null presenter is stored as given.
   */
  public static void injectPresenter(
      DocumentSignActivity instance, DocumentSignContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectMISettingsRepository(
      DocumentSignActivity instance, ISettingsRepository mISettingsRepository) {
    instance.mISettingsRepository = mISettingsRepository;
  }
}
