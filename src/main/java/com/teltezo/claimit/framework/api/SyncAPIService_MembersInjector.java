/*
 * Fills SyncAPIService's two @Inject fields from providers. injectMembers takes one value from
 * each provider per call and assigns it through the static helpers, which write the
 * package-visible fields directly.
 */
package com.teltezo.claimit.framework.api;

import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SyncAPIService_MembersInjector implements MembersInjector<SyncAPIService> {
  private final Provider<IClaimITApi> mIClaimITApiProvider;

  private final Provider<ISettingsRepository> mISettingsRepositoryProvider;

  public SyncAPIService_MembersInjector(
      Provider<IClaimITApi> mIClaimITApiProvider,
      Provider<ISettingsRepository> mISettingsRepositoryProvider) {
    this.mIClaimITApiProvider = mIClaimITApiProvider;
    this.mISettingsRepositoryProvider = mISettingsRepositoryProvider;
  }

  public static MembersInjector<SyncAPIService> create(
      Provider<IClaimITApi> mIClaimITApiProvider,
      Provider<ISettingsRepository> mISettingsRepositoryProvider) {
    return new SyncAPIService_MembersInjector(mIClaimITApiProvider, mISettingsRepositoryProvider);
  }

  @Override
  public void injectMembers(SyncAPIService instance) {
    // A fresh get() runs on every call, so whether instances are shared depends on each provider's
    // scoping.
    injectMIClaimITApi(instance, mIClaimITApiProvider.get());
    injectMISettingsRepository(instance, mISettingsRepositoryProvider.get());
  }

  /**
   * Being static, these helpers can assign a field without an injector instance, which requires
   * the field to be visible within the package.
   */
  public static void injectMIClaimITApi(SyncAPIService instance, IClaimITApi mIClaimITApi) {
    instance.mIClaimITApi = mIClaimITApi;
  }

  public static void injectMISettingsRepository(
      SyncAPIService instance, ISettingsRepository mISettingsRepository) {
    instance.mISettingsRepository = mISettingsRepository;
  }
}
