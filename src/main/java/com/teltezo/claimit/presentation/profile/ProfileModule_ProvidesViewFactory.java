/*
 * Returns the ProfileView held by the module as ProfileContract.View on each get, so every request
 * yields that same instance, and rejects a null view through the Dagger precondition check.
 */
package com.teltezo.claimit.presentation.profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileModule_ProvidesViewFactory implements Factory<ProfileContract.View> {
  private final ProfileModule module;

  public ProfileModule_ProvidesViewFactory(ProfileModule module) {
    this.module = module;
  }

  @Override
  public ProfileContract.View get() {
    return Preconditions.checkNotNull(module.providesView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProfileModule_ProvidesViewFactory create(ProfileModule module) {
    return new ProfileModule_ProvidesViewFactory(module);
  }

  /**
   * Same as get, for callers holding the module directly.
   */
  public static ProfileContract.View proxyProvidesView(ProfileModule instance) {
    return Preconditions.checkNotNull(instance.providesView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
