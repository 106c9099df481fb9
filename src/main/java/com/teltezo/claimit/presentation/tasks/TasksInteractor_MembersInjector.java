/*
 * Fills TasksInteractor's injected NetworkUtil field, either from a stored provider via
 * injectMembers or from a given value via the static injectMNetworkUtil, which the factory also
 * calls right after construction.
 */
package com.teltezo.claimit.presentation.tasks;

import com.teltezo.claimit.presentation.common.utils.NetworkUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TasksInteractor_MembersInjector implements MembersInjector<TasksInteractor> {
  private final Provider<NetworkUtil> mNetworkUtilProvider;

  public TasksInteractor_MembersInjector(Provider<NetworkUtil> mNetworkUtilProvider) {
    this.mNetworkUtilProvider = mNetworkUtilProvider;
  }

  public static MembersInjector<TasksInteractor> create(
      Provider<NetworkUtil> mNetworkUtilProvider) {
    return new TasksInteractor_MembersInjector(mNetworkUtilProvider);
  }

  @Override
  public void injectMembers(TasksInteractor instance) {
    injectMNetworkUtil(instance, mNetworkUtilProvider.get());
  }

  /**
   * Takes Object and casts, so anything other than a TasksInteractor throws ClassCastException; it
   * writes the package-private field directly, which works because both classes share a package.
   */
  public static void injectMNetworkUtil(Object instance, NetworkUtil mNetworkUtil) {
    ((TasksInteractor) instance).mNetworkUtil = mNetworkUtil;
  }
}
