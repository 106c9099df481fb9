/*
 * Fills the activity's two injected fields from providers: injectMembers takes one value from each
 * provider and assigns it through the static helpers, repository first and then presenter. The
 * helpers write the package-visible fields directly, which is why this class lives in the
 * activity's package.
 */
package com.teltezo.claimit.presentation.pdfviewer;

import com.teltezo.claimit.domain.abstraction.ISettingsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PdfViewerActivity_MembersInjector implements MembersInjector<PdfViewerActivity> {
  private final Provider<ISettingsRepository> repositoryProvider;

  private final Provider<PdfViewerContract.Presenter> presenterProvider;

  public PdfViewerActivity_MembersInjector(Provider<ISettingsRepository> repositoryProvider,
      Provider<PdfViewerContract.Presenter> presenterProvider) {
    this.repositoryProvider = repositoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PdfViewerActivity> create(
      Provider<ISettingsRepository> repositoryProvider,
      Provider<PdfViewerContract.Presenter> presenterProvider) {
    return new PdfViewerActivity_MembersInjector(repositoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PdfViewerActivity instance) {
    injectRepository(instance, repositoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectRepository(PdfViewerActivity instance, ISettingsRepository repository) {
    instance.repository = repository;
  }

  public static void injectPresenter(PdfViewerActivity instance,
      PdfViewerContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
