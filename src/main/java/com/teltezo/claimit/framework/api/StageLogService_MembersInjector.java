/*
 * Fills StageLogService's two package-private @Inject fields, the settings repository and the API
 * client, which onHandleWork and setLogRequest then use to resend queued stage logs. injectMembers
 * fetches from each provider once per call, repository first, and the static setters make the same
 * assignments with values already at hand.
 */
package com.teltezo.claimit.framework.api;

import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StageLogService_MembersInjector implements MembersInjector<StageLogService> {
  private final Provider<ISettingsRepository> repositoryProvider;

  private final Provider<IClaimITApi> iClaimITApiProvider;

  public StageLogService_MembersInjector(
      Provider<ISettingsRepository> repositoryProvider,
      Provider<IClaimITApi> iClaimITApiProvider) {
    this.repositoryProvider = repositoryProvider;
    this.iClaimITApiProvider = iClaimITApiProvider;
  }

  /**
   * Only stores the providers; no value is fetched until injectMembers runs.
   */
  public static MembersInjector<StageLogService> create(
      Provider<ISettingsRepository> repositoryProvider,
      Provider<IClaimITApi> iClaimITApiProvider) {
    return new StageLogService_MembersInjector(repositoryProvider, iClaimITApiProvider);
  }

  @Override
  public void injectMembers(StageLogService instance) {
    injectRepository(instance, repositoryProvider.get());
    injectIClaimITApi(instance, iClaimITApiProvider.get());
  }

  public static void injectRepository(
      StageLogService instance, ISettingsRepository repository) {
    instance.repository = repository;
  }

  public static void injectIClaimITApi(StageLogService instance, IClaimITApi iClaimITApi) {
    instance.iClaimITApi = iClaimITApi;
  }
}
