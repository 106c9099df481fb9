/*
 * Dagger member injector for the messaging service: injectMembers calls the provider once and
 * writes the result into the service's settings repository field.
 */
package com.teltezo.claimit;

import com.teltezo.claimit.domain.abstraction.ISettingsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyFirebaseMessagingService_MembersInjector
    implements MembersInjector<MyFirebaseMessagingService> {
  private final Provider<ISettingsRepository> mISettingsRepositoryProvider;

  public MyFirebaseMessagingService_MembersInjector(
      Provider<ISettingsRepository> mISettingsRepositoryProvider) {
    this.mISettingsRepositoryProvider = mISettingsRepositoryProvider;
  }

  public static MembersInjector<MyFirebaseMessagingService> create(
      Provider<ISettingsRepository> mISettingsRepositoryProvider) {
    return new MyFirebaseMessagingService_MembersInjector(mISettingsRepositoryProvider);
  }

  @Override
  public void injectMembers(MyFirebaseMessagingService instance) {
    // A new provider value is fetched on each call, so injecting the same service twice asks the
    // provider twice.
    injectMISettingsRepository(instance, mISettingsRepositoryProvider.get());
  }

  public static void injectMISettingsRepository(
      MyFirebaseMessagingService instance, ISettingsRepository mISettingsRepository) {
    // Assigns the package-visible field directly, which works only because this class sits in the
    // service's package.
    instance.mISettingsRepository = mISettingsRepository;
  }
}
