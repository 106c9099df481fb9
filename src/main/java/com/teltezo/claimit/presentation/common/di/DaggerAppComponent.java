/*
 * Builds the application's object graph: a root component holds app-wide providers for the
 * Application, settings and assets repositories, logging, worker and result threads, network
 * utilities, the HTTP and API stack and an event bus. It also creates one child component per
 * screen, which adds a presenter on top of those shared providers. The nested Builder must collect
 * the modules first; build() then creates the root, whose constructor wires every root provider
 * once, in dependency order. Callers inject services and the App through the root's own inject
 * methods, or call a plus overload with a screen module to get a child whose inject method fills
 * that screen's presenter. Each child is an inner class that reads the root's provider fields, so
 * every child shares the same cached singletons.
 */
package com.teltezo.claimit.presentation.common.di;

import android.app.Application;

import com.teltezo.claimit.MyFirebaseMessagingService;
import com.teltezo.claimit.MyFirebaseMessagingService_MembersInjector;
import com.teltezo.claimit.domain.abstraction.IAssetsRepository;
import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.abstraction.IResultThread;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.domain.abstraction.IWorkerThread;
import com.teltezo.claimit.framework.api.ClaimItApiInteractor;
import com.teltezo.claimit.framework.api.ClaimItApiInteractor_MembersInjector;
import com.teltezo.claimit.framework.api.ClaimItApiModule;
import com.teltezo.claimit.framework.api.ClaimItApiModule_ProvideClaimItApiFactory;
import com.teltezo.claimit.framework.api.ClaimItApiModule_ProvideHttpClientFactory;
import com.teltezo.claimit.framework.api.ClaimItApiModule_ProvideRestAdapterFactory;
import com.teltezo.claimit.framework.api.StageLogService;
import com.teltezo.claimit.framework.api.StageLogService_MembersInjector;
import com.teltezo.claimit.framework.api.SyncAPIService;
import com.teltezo.claimit.framework.api.SyncAPIService_MembersInjector;
import com.teltezo.claimit.framework.api.TokenRequest;
import com.teltezo.claimit.framework.api.whoapi.RestWhoApiClient;
import com.teltezo.claimit.framework.api.whoapi.RestWhoApiClient_MembersInjector;
import com.teltezo.claimit.framework.notifications.TimeZoneListener;
import com.teltezo.claimit.framework.notifications.TimeZoneListener_MembersInjector;
import com.teltezo.claimit.presentation.App;
import com.teltezo.claimit.presentation.App_MembersInjector;
import com.teltezo.claimit.presentation.changepassword.ChangePasswordContract;
import com.teltezo.claimit.presentation.changepassword.ChangePasswordInteractor_Factory;
import com.teltezo.claimit.presentation.changepassword.ChangePasswordModule;
import com.teltezo.claimit.presentation.changepassword.ChangePasswordModule_ProvidesPresenterFactory;
import com.teltezo.claimit.presentation.changepassword.ChangePasswordSubComponent;
import com.teltezo.claimit.presentation.changepassword.ChangePasswordView;
import com.teltezo.claimit.presentation.changepassword.ChangePasswordView_MembersInjector;
import com.teltezo.claimit.presentation.chatbot.ChatActivity;
import com.teltezo.claimit.presentation.chatbot.ChatActivity_MembersInjector;
import com.teltezo.claimit.presentation.chatbot.ChatContract;
import com.teltezo.claimit.presentation.chatbot.ChatInteractor_Factory;
import com.teltezo.claimit.presentation.chatbot.ChatModule;
import com.teltezo.claimit.presentation.chatbot.ChatModule_ProvidesPresenterFactory;
import com.teltezo.claimit.presentation.chatbot.ChatSubComponent;
import com.teltezo.claimit.presentation.common.bus.RxBus;
import com.teltezo.claimit.presentation.common.di.modules.AppModule;
import com.teltezo.claimit.presentation.common.di.modules.AppModule_GetApplicationFactory;
import com.teltezo.claimit.presentation.common.di.modules.AppModule_ProvideAssetsRepositoryFactory;
import com.teltezo.claimit.presentation.common.di.modules.AppModule_ProvideInteractorSubscriptionFactory;
import com.teltezo.claimit.presentation.common.di.modules.AppModule_ProvideLoggerFactory;
import com.teltezo.claimit.presentation.common.di.modules.AppModule_ProvideNetworkUtilFactory;
import com.teltezo.claimit.presentation.common.di.modules.AppModule_ProvideResultThreadFactory;
import com.teltezo.claimit.presentation.common.di.modules.AppModule_ProvideRxBusFactory;
import com.teltezo.claimit.presentation.common.di.modules.AppModule_ProvideSettingsRepositoryFactory;
import com.teltezo.claimit.presentation.common.di.modules.AppModule_ProvideWorkerThreadFactory;
import com.teltezo.claimit.presentation.common.utils.NetworkUtil;
import com.teltezo.claimit.presentation.consent.ConsentSignActivity;
import com.teltezo.claimit.presentation.consent.ConsentSignActivity_MembersInjector;
import com.teltezo.claimit.presentation.consent.ConsentSignContract;
import com.teltezo.claimit.presentation.consent.ConsentSignInteracor_Factory;
import com.teltezo.claimit.presentation.consent.ConsentSignModule;
import com.teltezo.claimit.presentation.consent.ConsentSignModule_ProvidesPresenterFactory;
import com.teltezo.claimit.presentation.consent.ConsentSignSubComponent;
import com.teltezo.claimit.presentation.dashboard.DashboardContract;
import com.teltezo.claimit.presentation.dashboard.DashboardInteractor_Factory;
import com.teltezo.claimit.presentation.dashboard.DashboardModule;
import com.teltezo.claimit.presentation.dashboard.DashboardModule_ProvidesPresenterFactory;
import com.teltezo.claimit.presentation.dashboard.DashboardSubComponent;
import com.teltezo.claimit.presentation.dashboard.DashboardView;
import com.teltezo.claimit.presentation.dashboard.DashboardView_MembersInjector;
import com.teltezo.claimit.presentation.dashboard.EIcDocumentMessageActivity;
import com.teltezo.claimit.presentation.dashboard.EIcDocumentMessageActivity_MembersInjector;
import com.teltezo.claimit.presentation.displaymessage.DisplayMessageActivity;
import com.teltezo.claimit.presentation.displaymessage.DisplayMessageActivity_MembersInjector;
import com.teltezo.claimit.presentation.displaymessage.DisplayMessageContract;
import com.teltezo.claimit.presentation.displaymessage.DisplayMessageInteractor_Factory;
import com.teltezo.claimit.presentation.displaymessage.DisplayMessageModule;
import com.teltezo.claimit.presentation.displaymessage.DisplayMessageModule_ProvidesPresenterFactory;
import com.teltezo.claimit.presentation.displaymessage.DisplayMessageSubComponent;
import com.teltezo.claimit.presentation.documentsign.DocumentSignActivity;
import com.teltezo.claimit.presentation.documentsign.DocumentSignActivity_MembersInjector;
import com.teltezo.claimit.presentation.documentsign.DocumentSignContract;
import com.teltezo.claimit.presentation.documentsign.DocumentSignInteractor_Factory;
import com.teltezo.claimit.presentation.documentsign.DocumentSignModule;
import com.teltezo.claimit.presentation.documentsign.DocumentSignModule_ProvidesPresenterFactory;
import com.teltezo.claimit.presentation.documentsign.DocumentSubComponent;
import com.teltezo.claimit.presentation.drawer.DrawerContract;
import com.teltezo.claimit.presentation.drawer.DrawerInteractor_Factory;
import com.teltezo.claimit.presentation.drawer.DrawerModule;
import com.teltezo.claimit.presentation.drawer.DrawerModule_ProvidesPresenterFactory;
import com.teltezo.claimit.presentation.drawer.DrawerSubComponent;
import com.teltezo.claimit.presentation.drawer.DrawerView;
import com.teltezo.claimit.presentation.drawer.DrawerView_MembersInjector;
import com.teltezo.claimit.presentation.healthcompliant.HealthCompliantListActivity;
import com.teltezo.claimit.presentation.healthcompliant.HealthCompliantListActivity_MembersInjector;
import com.teltezo.claimit.presentation.healthcompliant.HealthCompliantListContract;
import com.teltezo.claimit.presentation.healthcompliant.HealthCompliantListInteractor_Factory;
import com.teltezo.claimit.presentation.healthcompliant.HealthCompliantListModule;
import com.teltezo.claimit.presentation.healthcompliant.HealthCompliantListModule_ProvidesPresenterFactory;
import com.teltezo.claimit.presentation.healthcompliant.HealthCompliantListSubComponent;
import com.teltezo.claimit.presentation.healthcompliant.addhealthcompliant.HealthCompliantAddActivity;
import com.teltezo.claimit.presentation.healthcompliant.addhealthcompliant.HealthCompliantAddActivity_MembersInjector;
import com.teltezo.claimit.presentation.healthcompliant.addhealthcompliant.HealthCompliantAddContract;
import com.teltezo.claimit.presentation.healthcompliant.addhealthcompliant.HealthCompliantAddInteractor_Factory;
import com.teltezo.claimit.presentation.healthcompliant.addhealthcompliant.HealthCompliantAddModule;
import com.teltezo.claimit.presentation.healthcompliant.addhealthcompliant.HealthCompliantAddModule_ProvidesPresenterFactory;
import com.teltezo.claimit.presentation.healthcompliant.addhealthcompliant.HealthCompliantAddSubComponent;
import com.teltezo.claimit.presentation.help.HelpActivity;
import com.teltezo.claimit.presentation.help.HelpActivity_MembersInjector;
import com.teltezo.claimit.presentation.help.HelpContract;
import com.teltezo.claimit.presentation.help.HelpInteractor_Factory;
import com.teltezo.claimit.presentation.help.HelpModule;
import com.teltezo.claimit.presentation.help.HelpModule_ProvidesPresenterFactory;
import com.teltezo.claimit.presentation.help.HelpSubComponent;
import com.teltezo.claimit.presentation.ihealth.IHealthActivity;
import com.teltezo.claimit.presentation.ihealth.IHealthActivity_MembersInjector;
import com.teltezo.claimit.presentation.ihealth.IHealthContract;
import com.teltezo.claimit.presentation.ihealth.IHealthInteractor_Factory;
import com.teltezo.claimit.presentation.ihealth.IHealthModule;
import com.teltezo.claimit.presentation.ihealth.IHealthModule_ProvidesPresenterFactory;
import com.teltezo.claimit.presentation.ihealth.IHealthSubComponent;
import com.teltezo.claimit.presentation.login.LoginActivity;
import com.teltezo.claimit.presentation.login.LoginActivity_MembersInjector;
import com.teltezo.claimit.presentation.login.LoginContract;
import com.teltezo.claimit.presentation.login.LoginInteractor_Factory;
import com.teltezo.claimit.presentation.login.LoginModule;
import com.teltezo.claimit.presentation.login.LoginModule_ProvidePresenterFactory;
import com.teltezo.claimit.presentation.login.LoginSubComponent;
import com.teltezo.claimit.presentation.login.loginpasscode.LoginPassCodeActivity;
import com.teltezo.claimit.presentation.login.loginpasscode.LoginPassCodeActivity_MembersInjector;
import com.teltezo.claimit.presentation.login.loginpasscode.LoginPassCodeContract;
import com.teltezo.claimit.presentation.login.loginpasscode.LoginPassCodeInteractor_Factory;
import com.teltezo.claimit.presentation.login.loginpasscode.LoginPassCodeModule;
import com.teltezo.claimit.presentation.login.loginpasscode.LoginPassCodeModule_ProvidePresenterFactory;
import com.teltezo.claimit.presentation.login.loginpasscode.LoginPassCodeSubComponent;
import com.teltezo.claimit.presentation.main.MainActivity;
import com.teltezo.claimit.presentation.main.MainActivity_MembersInjector;
import com.teltezo.claimit.presentation.main.MainContract;
import com.teltezo.claimit.presentation.main.MainInteractor_Factory;
import com.teltezo.claimit.presentation.main.MainModule;
import com.teltezo.claimit.presentation.main.MainModule_ProvidePresenterFactory;
import com.teltezo.claimit.presentation.main.MainSubComponent;
import com.teltezo.claimit.presentation.medication.MedicationActivity;
import com.teltezo.claimit.presentation.medication.MedicationActivity_MembersInjector;
import com.teltezo.claimit.presentation.medication.MedicationContract;
import com.teltezo.claimit.presentation.medication.MedicationInteractor_Factory;
import com.teltezo.claimit.presentation.medication.MedicationModule;
import com.teltezo.claimit.presentation.medication.MedicationModule_ProvidesPresenterFactory;
import com.teltezo.claimit.presentation.medication.MedicationSubComponent;
import com.teltezo.claimit.presentation.medication.allergies.AllergiesActivity;
import com.teltezo.claimit.presentation.medication.allergies.AllergiesActivity_MembersInjector;
import com.teltezo.claimit.presentation.medication.allergies.AllergiesContract;
import com.teltezo.claimit.presentation.medication.allergies.AllergiesInteractor_Factory;
import com.teltezo.claimit.presentation.medication.allergies.AllergiesModule;
import com.teltezo.claimit.presentation.medication.allergies.AllergiesModule_ProvidesPresenterFactory;
import com.teltezo.claimit.presentation.medication.allergies.AllergiesSubComponent;
import com.teltezo.claimit.presentation.medication.allergies.allergieslist.AllergiesListActivity;
import com.teltezo.claimit.presentation.medication.allergies.allergieslist.AllergiesListActivity_MembersInjector;
import com.teltezo.claimit.presentation.medication.allergies.allergieslist.AllergiesListContract;
import com.teltezo.claimit.presentation.medication.allergies.allergieslist.AllergiesListInteractor_Factory;
import com.teltezo.claimit.presentation.medication.allergies.allergieslist.AllergiesListModule;
import com.teltezo.claimit.presentation.medication.allergies.allergieslist.AllergiesListModule_ProvidesPresenterFactory;
import com.teltezo.claimit.presentation.medication.allergies.allergieslist.AllergiesListSubComponent;
import com.teltezo.claimit.presentation.medication.medicationlist.MedicationListActivity;
import com.teltezo.claimit.presentation.medication.medicationlist.MedicationListActivity_MembersInjector;
import com.teltezo.claimit.presentation.medication.medicationlist.MedicationListContract;
import com.teltezo.claimit.presentation.medication.medicationlist.MedicationListInteractor_Factory;
import com.teltezo.claimit.presentation.medication.medicationlist.MedicationListModule;
import com.teltezo.claimit.presentation.medication.medicationlist.MedicationListModule_ProvidesPresenterFactory;
import com.teltezo.claimit.presentation.medication.medicationlist.MedicationListSubComponent;
import com.teltezo.claimit.presentation.participatetrainingmodule.TrainingMediaListActivity;
import com.teltezo.claimit.presentation.participatetrainingmodule.TrainingMediaListActivity_MembersInjector;
import com.teltezo.claimit.presentation.participatetrainingmodule.TrainingMediaListContract;
import com.teltezo.claimit.presentation.participatetrainingmodule.TrainingMediaListInteractor_Factory;
import com.teltezo.claimit.presentation.participatetrainingmodule.TrainingMediaListModule;
import com.teltezo.claimit.presentation.participatetrainingmodule.TrainingMediaListModule_ProvidesPresenterFactory;
import com.teltezo.claimit.presentation.participatetrainingmodule.TrainingMediaListSubComponent;
import com.teltezo.claimit.presentation.password_reset.PasswordResetActivity;
import com.teltezo.claimit.presentation.password_reset.PasswordResetActivity_MembersInjector;
import com.teltezo.claimit.presentation.password_reset.PasswordResetContract;
import com.teltezo.claimit.presentation.password_reset.PasswordResetInteractor_Factory;
import com.teltezo.claimit.presentation.password_reset.PasswordResetModule;
import com.teltezo.claimit.presentation.password_reset.PasswordResetModule_ProvidesPresenterFactory;
import com.teltezo.claimit.presentation.password_reset.PasswordResetSubComponent;
import com.teltezo.claimit.presentation.pdfviewer.PdfViewerActivity;
import com.teltezo.claimit.presentation.pdfviewer.PdfViewerActivity_MembersInjector;
import com.teltezo.claimit.presentation.pdfviewer.PdfViewerContract;
import com.teltezo.claimit.presentation.pdfviewer.PdfViewerInteractor_Factory;
import com.teltezo.claimit.presentation.pdfviewer.PdfViewerModule;
import com.teltezo.claimit.presentation.pdfviewer.PdfViewerModule_ProvidesPresenterFactory;
import com.teltezo.claimit.presentation.pdfviewer.PdfViewerSubComponent;
import com.teltezo.claimit.presentation.profile.ProfileContract;
import com.teltezo.claimit.presentation.profile.ProfileInteractor_Factory;
import com.teltezo.claimit.presentation.profile.ProfileModule;
import com.teltezo.claimit.presentation.profile.ProfileModule_ProvidesPresenterFactory;
import com.teltezo.claimit.presentation.profile.ProfileSubComponent;
import com.teltezo.claimit.presentation.profile.ProfileView;
import com.teltezo.claimit.presentation.profile.ProfileView_MembersInjector;
import com.teltezo.claimit.presentation.questionnaire.QuestionnaireActivity;
import com.teltezo.claimit.presentation.questionnaire.QuestionnaireActivity_MembersInjector;
import com.teltezo.claimit.presentation.questionnaire.QuestionnaireInteractor_Factory;
import com.teltezo.claimit.presentation.questionnaire.QuestionnaireModule;
import com.teltezo.claimit.presentation.questionnaire.QuestionnaireModule_ProvidesPresenterFactory;
import com.teltezo.claimit.presentation.questionnaire.QuestionnaireSubComponent;
import com.teltezo.claimit.presentation.settings.SettingsContract;
import com.teltezo.claimit.presentation.settings.SettingsInteractor_Factory;
import com.teltezo.claimit.presentation.settings.SettingsModule;
import com.teltezo.claimit.presentation.settings.SettingsModule_ProvidesPresenterFactory;
import com.teltezo.claimit.presentation.settings.SettingsSubComponent;
import com.teltezo.claimit.presentation.settings.SettingsView;
import com.teltezo.claimit.presentation.settings.SettingsView_MembersInjector;
import com.teltezo.claimit.presentation.sign_ecrf.SignedDocContract;
import com.teltezo.claimit.presentation.sign_ecrf.SignedDocInteractor_Factory;
import com.teltezo.claimit.presentation.sign_ecrf.SignedDocModule;
import com.teltezo.claimit.presentation.sign_ecrf.SignedDocModule_ProvidesPresenterFactory;
import com.teltezo.claimit.presentation.sign_ecrf.SignedDocSubComponent;
import com.teltezo.claimit.presentation.sign_ecrf.SignedDocView;
import com.teltezo.claimit.presentation.sign_ecrf.SignedDocView_MembersInjector;
import com.teltezo.claimit.presentation.sign_ecrf.signdoc.PendingDocumentActivity;
import com.teltezo.claimit.presentation.sign_ecrf.signdoc.PendingDocumentActivity_MembersInjector;
import com.teltezo.claimit.presentation.sign_ecrf.signdoc.PendingDocumentContract;
import com.teltezo.claimit.presentation.sign_ecrf.signdoc.PendingDocumentInteractor_Factory;
import com.teltezo.claimit.presentation.sign_ecrf.signdoc.PendingDocumentModule;
import com.teltezo.claimit.presentation.sign_ecrf.signdoc.PendingDocumentModule_ProvidesPresenterFactory;
import com.teltezo.claimit.presentation.sign_ecrf.signdoc.PendingDocumentSubComponent;
import com.teltezo.claimit.presentation.study_content.StudyContentActivity;
import com.teltezo.claimit.presentation.study_content.StudyContentActivity_MembersInjector;
import com.teltezo.claimit.presentation.study_content.StudyContentContract;
import com.teltezo.claimit.presentation.study_content.StudyContentInteractor_Factory;
import com.teltezo.claimit.presentation.study_content.StudyContentModule;
import com.teltezo.claimit.presentation.study_content.StudyContentModule_ProvidesPresenterFactory;
import com.teltezo.claimit.presentation.study_content.StudyContentSubComponent;
import com.teltezo.claimit.presentation.tasks.TasksContract;
import com.teltezo.claimit.presentation.tasks.TasksInteractor_Factory;
import com.teltezo.claimit.presentation.tasks.TasksModule;
import com.teltezo.claimit.presentation.tasks.TasksModule_ProvidesPresenterFactory;
import com.teltezo.claimit.presentation.tasks.TasksSubComponent;
import com.teltezo.claimit.presentation.tasks.TasksView;
import com.teltezo.claimit.presentation.tasks.TasksView_MembersInjector;
import com.teltezo.claimit.presentation.timeline.TimelineContract;
import com.teltezo.claimit.presentation.timeline.TimelineInteractor_Factory;
import com.teltezo.claimit.presentation.timeline.TimelineModule;
import com.teltezo.claimit.presentation.timeline.TimelineModule_ProvidesPresenterFactory;
import com.teltezo.claimit.presentation.timeline.TimelineSubComponent;
import com.teltezo.claimit.presentation.timeline.TimelineView;
import com.teltezo.claimit.presentation.timeline.TimelineView_MembersInjector;
import com.teltezo.claimit.presentation.week.WeekContract;
import com.teltezo.claimit.presentation.week.WeekInteractor_Factory;
import com.teltezo.claimit.presentation.week.WeekModule;
import com.teltezo.claimit.presentation.week.WeekModule_ProvidesPresenterFactory;
import com.teltezo.claimit.presentation.week.WeekSubComponent;
import com.teltezo.claimit.presentation.week.WeekView;
import com.teltezo.claimit.presentation.week.WeekView_MembersInjector;
import com.teltezo.claimit.presentation.withdrawconsent.WithdrawActivity;
import com.teltezo.claimit.presentation.withdrawconsent.WithdrawActivity_MembersInjector;
import com.teltezo.claimit.presentation.withdrawconsent.WithdrawComponent;
import com.teltezo.claimit.presentation.withdrawconsent.WithdrawContract;
import com.teltezo.claimit.presentation.withdrawconsent.WithdrawInteractor_Factory;
import com.teltezo.claimit.presentation.withdrawconsent.WithdrawModule;
import com.teltezo.claimit.presentation.withdrawconsent.WithdrawModule_ProvidesPresenterFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Root implementation of AppComponent. Its provider fields are written only in initialize and are
 * only read afterwards, by the root's inject helpers and by the child classes. One
 * DaggerAppComponent therefore owns exactly one cached instance of each DoubleCheck-wrapped
 * dependency. A second component built from another Builder has a separate set.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Supplies the Application object taken from AppModule. It is cached, and both the settings
   * repository and the assets repository providers are created from it, so it has to exist before
   * either of them.
   */
  private Provider<Application> getApplicationProvider;

  /**
   * App-wide settings repository built from AppModule with the Application. Because it is cached,
   * the App, the services, several activities and most interactors all receive the very same
   * repository instance.
   */
  private Provider<ISettingsRepository> provideSettingsRepositoryProvider;

  /**
   * OkHttp client from ClaimItApiModule. In this component it is read only by the Retrofit
   * provider, so every Retrofit-based call made through the API goes out on this one cached
   * client.
   */
  private Provider<OkHttpClient> provideHttpClientProvider;

  /**
   * Retrofit instance built on the cached OkHttp client. It is read only by the API provider,
   * which turns it into the IClaimITApi used everywhere else.
   */
  private Provider<Retrofit> provideRestAdapterProvider;

  /**
   * Last link of the network chain (client, then Retrofit, then API). It is passed to every
   * interactor factory and also injected into SyncAPIService and StageLogService, all of which
   * share one cached instance.
   */
  private Provider<IClaimITApi> provideClaimItApiProvider;

  /**
   * Logger from AppModule, passed as the first argument to every interactor factory in the child
   * components.
   */
  private Provider<ILogger> provideLoggerProvider;

  /**
   * Worker-thread abstraction from AppModule. It is cached and read only by the
   * interactor-subscription factory.
   */
  private Provider<IWorkerThread> provideWorkerThreadProvider;

  /**
   * Result-thread abstraction from AppModule. Like the worker thread it is cached and read only by
   * the interactor-subscription factory.
   */
  private Provider<IResultThread> provideResultThreadProvider;

  /**
   * Held as the concrete factory type and not wrapped in DoubleCheck, so it is unscoped. Each
   * get() calls the AppModule method again with the two cached thread objects, which means each
   * interactor can receive its own subscription object rather than a shared one.
   */
  private AppModule_ProvideInteractorSubscriptionFactory provideInteractorSubscriptionProvider;

  /**
   * Assets repository built from AppModule with the Application. Only the Login, Dashboard,
   * DocumentSign and LoginPassCode interactors receive it.
   */
  private Provider<IAssetsRepository> provideAssetsRepositoryProvider;

  /**
   * Cached NetworkUtil from AppModule. It is passed only to the Login, Main, ConsentSign,
   * Dashboard and Tasks interactors; the inject(NetworkUtil) method below does not touch it.
   */
  private Provider<NetworkUtil> provideNetworkUtilProvider;

  /**
   * Cached RxBus from AppModule. The Chat interactor is its only consumer in this component.
   */
  private Provider<RxBus> provideRxBusProvider;

  /**
   * Private, so Builder.build() is the only way in. build() has already ensured that appModule is
   * set and that claimItApiModule is set or defaulted, so initialize can read both without checks.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Start of construction. appModule(...) must be called on the returned Builder before build(),
   * otherwise build() throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Wires the root providers in dependency order. Each create call captures the provider objects
   * passed to it at that moment, so a field must be assigned before any line that hands it on. For
   * example, moving the Retrofit line above the OkHttp line would give the Retrofit factory a null
   * provider. Nothing is instantiated here: each DoubleCheck wrapper creates and caches its value
   * on its first get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(Builder builder) {

    // Assigned first because the settings and assets repository providers below both take it as a
    // dependency.
    this.getApplicationProvider =
        DoubleCheck.provider(AppModule_GetApplicationFactory.create(builder.appModule));

    // DoubleCheck makes the repository a per-component singleton. The first get() from any
    // consumer creates the Application value and then the repository, and all later calls return
    // that same object.
    this.provideSettingsRepositoryProvider =
        DoubleCheck.provider(
            AppModule_ProvideSettingsRepositoryFactory.create(
                builder.appModule, getApplicationProvider));

    // Starts the network chain. The HTTP client has no dependency other than the module, so it can
    // be created first.
    this.provideHttpClientProvider =
        DoubleCheck.provider(
            ClaimItApiModule_ProvideHttpClientFactory.create(builder.claimItApiModule));

    // Depends on provideHttpClientProvider, so it must follow it. Retrofit is built only once and
    // reuses that one cached client.
    this.provideRestAdapterProvider =
        DoubleCheck.provider(
            ClaimItApiModule_ProvideRestAdapterFactory.create(
                builder.claimItApiModule, provideHttpClientProvider));

    // Depends on provideRestAdapterProvider. The API object is created once from the cached
    // Retrofit and then shared.
    this.provideClaimItApiProvider =
        DoubleCheck.provider(
            ClaimItApiModule_ProvideClaimItApiFactory.create(
                builder.claimItApiModule, provideRestAdapterProvider));

    // Independent of the other providers; only the module is needed, so its position is free as
    // long as it comes before the child components use it.
    this.provideLoggerProvider =
        DoubleCheck.provider(AppModule_ProvideLoggerFactory.create(builder.appModule));

    // Must precede the interactor-subscription factory, which captures this provider.
    this.provideWorkerThreadProvider =
        DoubleCheck.provider(AppModule_ProvideWorkerThreadFactory.create(builder.appModule));

    // Must also precede the interactor-subscription factory, for the same reason as the worker
    // thread.
    this.provideResultThreadProvider =
        DoubleCheck.provider(AppModule_ProvideResultThreadFactory.create(builder.appModule));

    // Deliberately left without DoubleCheck, unlike its two thread dependencies. The thread
    // objects are shared, but the object combining them is produced anew on every get().
    this.provideInteractorSubscriptionProvider =
        AppModule_ProvideInteractorSubscriptionFactory.create(
            builder.appModule, provideWorkerThreadProvider, provideResultThreadProvider);

    // Built, like the settings repository, from the cached Application, so getApplicationProvider
    // must already be assigned.
    this.provideAssetsRepositoryProvider =
        DoubleCheck.provider(
            AppModule_ProvideAssetsRepositoryFactory.create(
                builder.appModule, getApplicationProvider));

    // Has no dependency besides the module and is cached for the whole component.
    this.provideNetworkUtilProvider =
        DoubleCheck.provider(AppModule_ProvideNetworkUtilFactory.create(builder.appModule));

    // Cached event bus; because it is shared, every Chat child created from this component talks
    // over the same bus instance.
    this.provideRxBusProvider =
        DoubleCheck.provider(AppModule_ProvideRxBusFactory.create(builder.appModule));
  }

  /**
   * Performs no member injection; the TokenRequest passed in is left exactly as it was.
   */
  @Override
  public void inject(TokenRequest tokenRequest) {
  }

    /**
     * Sets the settings repository on the App and returns the same App object, so a caller can
     * write app = component.inject(app) without getting a copy.
     */
    @Override
  public App inject(App app) {
    return injectApp(app);
  }

  /**
   * Performs no member injection; the NetworkUtil passed in is left unchanged, and it is not the
   * cached NetworkUtil held by provideNetworkUtilProvider.
   */
  @Override
  public void inject(NetworkUtil networkUtil) {}

    /**
     * Returns the same interactor object after it has been given the shared settings repository.
     */
    @Override
    public ClaimItApiInteractor inject(ClaimItApiInteractor claimItApiInteractor) {
        return injectClaimItApiInteractor(claimItApiInteractor);
    }

    /**
     * Gives the service both the shared API and the shared settings repository; see
     * injectSyncAPIService.
     */
    @Override
    public void inject(SyncAPIService syncAPIService) {
        injectSyncAPIService(syncAPIService);
    }

    /**
     * The messaging service receives only the shared settings repository.
     */
    @Override
    public void inject(MyFirebaseMessagingService myFirebaseMessagingService) {
        injectMyFirebaseMessagingService(myFirebaseMessagingService);
    }

  /**
   * The log service receives the shared settings repository and the shared API.
   */
  @Override
  public void inject(StageLogService stageLogService) {
    injectStageLogService(stageLogService);
  }

    /**
     * This activity is injected directly by the root and not through a child component, so it gets
     * no presenter, only the settings repository.
     */
    @Override
    public void inject(EIcDocumentMessageActivity eIcDocumentMessageActivity) {
        injectEIcDocumentMessageActivity(eIcDocumentMessageActivity);
    }

    /**
     * The listener receives the shared settings repository and nothing else.
     */
    @Override
    public void inject(TimeZoneListener timeZoneListener) {
        injectTimeZoneListener(timeZoneListener);
    }

    /**
     * The client receives the shared settings repository; it is not given the IClaimITApi from the
     * root's network chain.
     */
    @Override
  public void inject(RestWhoApiClient restWhoApiClient) {
    injectRestWhoApiClient(restWhoApiClient);
  }

  /**
   * Each call builds a fresh child, and that child has its own cached presenter. A null module is
   * rejected with a NullPointerException in the child constructor before initialize runs.
   */
  @Override
  public LoginSubComponent plus(LoginModule activityModule) {
    return new LoginSubComponentImpl(activityModule);
  }

  /**
   * A new MainSubComponentImpl per call; presenters are therefore not shared between two
   * MainActivity instances injected through different plus calls.
   */
  @Override
  public MainSubComponent plus(MainModule mainModule) {
    return new MainSubComponentImpl(mainModule);
  }

  /**
   * Returns a fresh child for the consent-sign screen; the module must be non-null.
   */
  @Override
  public ConsentSignSubComponent plus(ConsentSignModule consentSignModule) {
    return new ConsentSignSubComponentImpl(consentSignModule);
  }

  /**
   * A new child per call, wrapping the given TimelineModule.
   */
  @Override
  public TimelineSubComponent plus(TimelineModule timelineModule) {
    return new TimelineSubComponentImpl(timelineModule);
  }

  /**
   * A new child per call; the Medication child additionally injects the settings repository into
   * its activity.
   */
  @Override
  public MedicationSubComponent plus(MedicationModule medicationModule) {
    return new MedicationSubComponentImpl(medicationModule);
  }

  /**
   * A new child per call for the questionnaire screen.
   */
  @Override
  public QuestionnaireSubComponent plus(QuestionnaireModule questionnaireModule) {
    return new QuestionnaireSubComponentImpl(questionnaireModule);
  }

  /**
   * A new child per call for the week view.
   */
  @Override
  public WeekSubComponent plus(WeekModule weekModule) {
    return new WeekSubComponentImpl(weekModule);
  }

  /**
   * A new child per call; the Dashboard interactor receives the most dependencies of any child
   * here.
   */
  @Override
  public DashboardSubComponent plus(DashboardModule dashboardModule) {
    return new DashboardSubComponentImpl(dashboardModule);
  }

  /**
   * A new child per call; the PasswordReset interactor gets only the logger, API and subscription.
   */
  @Override
  public PasswordResetSubComponent plus(PasswordResetModule passwordResetModule) {
    return new PasswordResetSubComponentImpl(passwordResetModule);
  }

  /**
   * A new child per call for the tasks view.
   */
  @Override
  public TasksSubComponent plus(TasksModule tasksModule) {
    return new TasksSubComponentImpl(tasksModule);
  }

  /**
   * A new child per call for the drawer view.
   */
  @Override
  public DrawerSubComponent plus(DrawerModule drawerModule) {
    return new DrawerSubComponentImpl(drawerModule);
  }

  /**
   * A new child per call for the profile view.
   */
  @Override
  public ProfileSubComponent plus(ProfileModule profileModule) {
    return new ProfileSubComponentImpl(profileModule);
  }

  /**
   * A new child per call for the study content screen.
   */
  @Override
  public StudyContentSubComponent plus(StudyContentModule studyContentModule) {
    return new StudyContentSubComponentImpl(studyContentModule);
  }

  /**
   * A new child per call for the change-password view.
   */
  @Override
  public ChangePasswordSubComponent plus(ChangePasswordModule changePasswordModule) {
    return new ChangePasswordSubComponentImpl(changePasswordModule);
  }

  /**
   * Returns a DocumentSubComponentImpl built from a DocumentSignModule; the child and module names
   * differ but they belong together.
   */
  @Override
  public DocumentSubComponent plus(DocumentSignModule documentSignModule) {
    return new DocumentSubComponentImpl(documentSignModule);
  }

  /**
   * A new child per call for the passcode login screen.
   */
  @Override
  public LoginPassCodeSubComponent plus(LoginPassCodeModule loginPassCodeModule) {
    return new LoginPassCodeSubComponentImpl(loginPassCodeModule);
  }

  /**
   * The parameter is named Module but holds a SettingsModule; it is stored in the child's
   * settingsModule field.
   */
  @Override
  public SettingsSubComponent plus(SettingsModule Module) {
    return new SettingsSubComponentImpl(Module);
  }

    /**
     * A new child per call for the display-message screen.
     */
    @Override
    public DisplayMessageSubComponent plus(DisplayMessageModule displayMessageModule) {
        return new DisplayMessageSubComponentImpl(displayMessageModule);
    }

    /**
     * Despite its name, the parameter is a SignedDocModule, and it is handed to the SignedDoc
     * child.
     */
    @Override
    public SignedDocSubComponent plus(SignedDocModule signedDocSubComponent) {
        return new com.teltezo.claimit.presentation.common.di.DaggerAppComponent.SignedDocSubComponentImpl(signedDocSubComponent);
    }

    /**
     * A new child per call for the help screen.
     */
    @Override
    public HelpSubComponent plus(HelpModule helpModule) {
        return new com.teltezo.claimit.presentation.common.di.DaggerAppComponent.HelpSubComponentImpl(helpModule);
    }

    /**
     * A new child per call for the medication list screen.
     */
    @Override
    public MedicationListSubComponent plus(MedicationListModule medicationListModule) {
        return new com.teltezo.claimit.presentation.common.di.DaggerAppComponent.MedicationListSubComponentImpl(medicationListModule);
    }

  /**
   * The parameter is named allergiesModule but is an AllergiesListModule, which goes to the
   * allergies-list child and not to AllergiesSubComponentImpl.
   */
  @Override
  public AllergiesListSubComponent plus(AllergiesListModule allergiesModule) {
    return new com.teltezo.claimit.presentation.common.di.DaggerAppComponent.AllergiesListSubComponentImpl(allergiesModule);
  }

  /**
   * Builds the allergies child; its interactor receives only the logger, API and subscription.
   */
  @Override
  public AllergiesSubComponent plus(AllergiesModule allergiesModule) {
    return new com.teltezo.claimit.presentation.common.di.DaggerAppComponent.AllergiesSubComponentImpl(allergiesModule);
  }

  /**
   * A new child per call for the pending-document screen.
   */
  @Override
  public PendingDocumentSubComponent plus(PendingDocumentModule pendingDocumentModule) {
    return new com.teltezo.claimit.presentation.common.di.DaggerAppComponent.PendingDocumentSubComponentImpl(pendingDocumentModule);
  }

  /**
   * A new child per call; the IHealth interactor receives only the logger, API and subscription.
   */
  @Override
  public IHealthSubComponent plus(IHealthModule iHealthModule) {
    return new com.teltezo.claimit.presentation.common.di.DaggerAppComponent.IHealthSubComponentImpl(iHealthModule);
  }

  /**
   * A new child per call; this is the only child whose interactor receives the shared RxBus.
   */
  @Override
  public ChatSubComponent plus(ChatModule chatModule) {
    return new com.teltezo.claimit.presentation.common.di.DaggerAppComponent.ChatSubComponentImpl(chatModule);
  }

  /**
   * A new child per call for the training media list.
   */
  @Override
  public TrainingMediaListSubComponent plus(TrainingMediaListModule trainingMediaListModule) {
    return new com.teltezo.claimit.presentation.common.di.DaggerAppComponent.TrainingMediaListSubComponentImpl(trainingMediaListModule);
  }

  /**
   * A new child per call for the health-compliant list screen.
   */
  @Override
  public HealthCompliantListSubComponent plus(HealthCompliantListModule healthCompliantListModule) {
    return new com.teltezo.claimit.presentation.common.di.DaggerAppComponent.HealthCompliantListSubComponentImpl(healthCompliantListModule);
  }

  /**
   * A new child per call for the health-compliant add screen.
   */
  @Override
  public HealthCompliantAddSubComponent plus(HealthCompliantAddModule healthCompliantAddModule) {
    return new com.teltezo.claimit.presentation.common.di.DaggerAppComponent.HealthCompliantAddSubComponentImpl(healthCompliantAddModule);
  }

  /**
   * A new child per call; its activity receives the repository before the presenter.
   */
  @Override
  public PdfViewerSubComponent plus(PdfViewerModule pdfViewerModule) {
    return new PdfViewerSubComponentImpl(pdfViewerModule);
  }

  /**
   * Returns a WithdrawComponent rather than a *SubComponent type, but it is built and behaves the
   * same way as the other children.
   */
  @Override
  public WithdrawComponent plus(WithdrawModule withdrawModule) {
    return new com.teltezo.claimit.presentation.common.di.DaggerAppComponent.WithdrawComponentImpl(withdrawModule);
  }

  /**
   * get() on the cached provider creates the Application value and the repository on its first
   * use. Whichever inject or child presenter runs first pays that cost, and later calls reuse the
   * same objects.
   */
  private App injectApp(App instance) {
    App_MembersInjector.injectISettingsRepository(instance, provideSettingsRepositoryProvider.get());
    return instance;
  }

  /**
   * Only the settings repository is injected here, as the appSettings member of the interactor.
   */
  private ClaimItApiInteractor injectClaimItApiInteractor(ClaimItApiInteractor instance) {
    ClaimItApiInteractor_MembersInjector
        .injectAppSettings(instance, provideSettingsRepositoryProvider.get());
    return instance;
  }

  /**
   * Two members are filled: the API and the settings repository. Each get() returns the cached
   * instance, so this service shares both with every interactor.
   */
  private SyncAPIService injectSyncAPIService(SyncAPIService instance) {
    // The first get() on this provider also builds the OkHttp client and Retrofit, because the API
    // provider pulls them through its chain.
    SyncAPIService_MembersInjector.injectMIClaimITApi(instance, provideClaimItApiProvider.get());
    SyncAPIService_MembersInjector.injectMISettingsRepository(
      instance, provideSettingsRepositoryProvider.get());
    return instance;
  }

    /**
     * A single member is injected, and the same instance is returned to the caller.
     */
    private MyFirebaseMessagingService injectMyFirebaseMessagingService(MyFirebaseMessagingService instance) {
        MyFirebaseMessagingService_MembersInjector.injectMISettingsRepository(instance, provideSettingsRepositoryProvider.get());
        return instance;
    }


  /**
   * The repository is injected before the API. The order matters only for which cached object gets
   * created first; both end up as shared singletons.
   */
  private StageLogService injectStageLogService(StageLogService instance) {
    StageLogService_MembersInjector.injectRepository(instance, provideSettingsRepositoryProvider.get());
    StageLogService_MembersInjector.injectIClaimITApi(instance, provideClaimItApiProvider.get());
    return instance;
  }

    /**
     * The activity is filled by the root directly, so injecting it twice simply sets the same
     * repository instance again.
     */
    private EIcDocumentMessageActivity injectEIcDocumentMessageActivity(EIcDocumentMessageActivity instance) {
        EIcDocumentMessageActivity_MembersInjector.injectRepository(instance, provideSettingsRepositoryProvider.get());
        return instance;
    }

    /**
     * Sets only the repository member and hands back the same listener.
     */
    private TimeZoneListener injectTimeZoneListener(TimeZoneListener instance) {
        TimeZoneListener_MembersInjector.injectRepository(instance, provideSettingsRepositoryProvider.get());
        return instance;
    }

    /**
     * Sets only the repository member and hands back the same client.
     */
    private RestWhoApiClient injectRestWhoApiClient(RestWhoApiClient instance) {
    RestWhoApiClient_MembersInjector.injectRepository(instance, provideSettingsRepositoryProvider.get());
    return instance;
  }

  /**
   * Child for the login screen. As a non-static inner class it reads the root's provider fields
   * directly, so it adds no state of its own beyond its module, its interactor factory and its
   * cached presenter.
   */
  private final class LoginSubComponentImpl implements LoginSubComponent {
    /**
     * Cached per child instance: repeated inject calls on the same child hand out one presenter,
     * while a new plus(LoginModule) call gives a new presenter.
     */
    private Provider<LoginContract.Presenter> providePresenterProvider;

    /**
     * Unscoped factory. It is only asked for an interactor when the cached presenter is first
     * built, so in practice each child creates one interactor.
     */
    private LoginInteractor_Factory loginInteractorProvider;

    /**
     * Source of the screen-specific presenter method; it is kept final because initialize and
     * later presenter creation both read it.
     */
    private final LoginModule loginModule;

    private LoginSubComponentImpl(LoginModule loginModule) {

      // The null check must run before initialize, because initialize passes this field into the
      // presenter factory.
      this.loginModule = Preconditions.checkNotNull(loginModule);
      initialize();
    }

    /**
     * Creates the interactor factory first and then the presenter provider, because the presenter
     * factory captures the interactor factory. Reversing the two assignments would pass a null
     * interactor factory.
     */
    @SuppressWarnings("unchecked")
    private void initialize() {

      // Takes six providers: logger, API, subscription, assets repository, settings repository and
      // network utility. The argument order must match the factory's create parameters.
      this.loginInteractorProvider =
          LoginInteractor_Factory.create(
              provideLoggerProvider,
              provideClaimItApiProvider,
              provideInteractorSubscriptionProvider,
              provideAssetsRepositoryProvider,
              provideSettingsRepositoryProvider,
              provideNetworkUtilProvider);

      // Wrapped in DoubleCheck so that the presenter from LoginModule, and with it the interactor,
      // is created once per child on the first get().
      this.providePresenterProvider =
          DoubleCheck.provider(
              LoginModule_ProvidePresenterFactory.create(this.loginModule, loginInteractorProvider));
    }

    /**
     * Returns the same activity instance after filling its members.
     */
    @Override
    public LoginActivity inject(LoginActivity activity) {
      return injectLoginActivity(activity);
    }

    /**
     * Injects the presenter first and then the settings repository. The repository is the same
     * cached object that the interactor behind the presenter holds.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      LoginActivity_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
      LoginActivity_MembersInjector.injectISettingsRepository(instance, provideSettingsRepositoryProvider.get());
      return instance;
    }
  }
  /**
   * Child for the main screen; it follows the same pattern as the login child but has no assets
   * repository dependency.
   */
  private final class MainSubComponentImpl implements MainSubComponent {
    private Provider<MainContract.Presenter> providePresenterProvider;

    /**
     * Unscoped factory whose get() is reached only through the cached presenter below.
     */
    private MainInteractor_Factory mainInteractorProvider;
    private final MainModule mainModule;

    private MainSubComponentImpl(MainModule mainModule) {

      // Rejects a null MainModule before initialize dereferences it through the presenter factory.
      this.mainModule = Preconditions.checkNotNull(mainModule);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Five dependencies: logger, API, subscription, settings repository and network utility; no
      // assets repository.
      this.mainInteractorProvider =
          MainInteractor_Factory.create(
              provideLoggerProvider,
              provideClaimItApiProvider,
              provideInteractorSubscriptionProvider,
              provideSettingsRepositoryProvider,
              provideNetworkUtilProvider);

      // Presenter cached per child; it reaches the interactor only through this factory.
      this.providePresenterProvider =
          DoubleCheck.provider(
              MainModule_ProvidePresenterFactory.create(this.mainModule, this.mainInteractorProvider));
    }

    /**
     * The parameter name differs from its type, but it is a MainActivity and is passed through
     * unchanged.
     */
    @Override
    public MainActivity inject(MainActivity platformsActivity) {
      return injectMainActivity(platformsActivity);
    }

    /**
     * Only the presenter is injected; MainActivity does not receive the settings repository from
     * this child.
     */
    private MainActivity injectMainActivity(MainActivity instance) {

      MainActivity_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
      return instance;
    }
  }
  /**
   * Child for the consent-sign activity; it has the same dependency set as the main child.
   */
  private final class ConsentSignSubComponentImpl implements ConsentSignSubComponent {
    private Provider<ConsentSignContract.Presenter> providesPresenterProvider;

    /**
     * Unscoped interactor factory that the presenter factory captures.
     */
    private ConsentSignInteracor_Factory consentSignInteracorProvider;
    private final ConsentSignModule consentSignModule;

    private ConsentSignSubComponentImpl(ConsentSignModule consentSignModule) {

      // The module must be non-null before initialize uses it.
      this.consentSignModule = Preconditions.checkNotNull(consentSignModule);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Five dependencies, including the network utility but not the assets repository.
      this.consentSignInteracorProvider =
          ConsentSignInteracor_Factory.create(
              provideLoggerProvider,
              provideClaimItApiProvider,
              provideInteractorSubscriptionProvider,
              provideSettingsRepositoryProvider,
              provideNetworkUtilProvider);

      // One presenter per child, built lazily on the first inject.
      this.providesPresenterProvider =
          DoubleCheck.provider(
              ConsentSignModule_ProvidesPresenterFactory.create(
                  this.consentSignModule, consentSignInteracorProvider));
    }

    @Override
    public ConsentSignActivity inject(ConsentSignActivity input) {
      return injectConsentSignActivity(input);
    }

    /**
     * Fills only the presenter and returns the same activity.
     */
    private ConsentSignActivity injectConsentSignActivity(ConsentSignActivity instance) {

      ConsentSignActivity_MembersInjector.injectPresenter(instance, providesPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Child for the timeline view; its interactor needs no network utility and no assets repository.
   */
  private final class TimelineSubComponentImpl implements TimelineSubComponent {
    private Provider<TimelineContract.Presenter> providesPresenterProvider;

    /**
     * Captured by the presenter factory in initialize.
     */
    private TimelineInteractor_Factory timelineInteractorProvider;
    private final TimelineModule timelineModule;

    private TimelineSubComponentImpl(TimelineModule timelineModule) {

      // Null check before initialize, as in every child here.
      this.timelineModule = Preconditions.checkNotNull(timelineModule);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Four dependencies: logger, API, subscription and settings repository.
      this.timelineInteractorProvider =
          TimelineInteractor_Factory.create(
              provideLoggerProvider, provideClaimItApiProvider, provideInteractorSubscriptionProvider, provideSettingsRepositoryProvider);

      // Cached per child; the interactor is built once, when this presenter is first requested.
      this.providesPresenterProvider =
          DoubleCheck.provider(
              TimelineModule_ProvidesPresenterFactory.create(
                  this.timelineModule, this.timelineInteractorProvider));
    }

    @Override
    public TimelineView inject(TimelineView input) {
      return injectTimelineView(input);
    }

    /**
     * Injects only the presenter into the view.
     */
    private TimelineView injectTimelineView(TimelineView instance) {

      TimelineView_MembersInjector.injectPresenter(instance, providesPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Child for the medication screen, whose activity receives both a presenter and the settings
   * repository.
   */
  private final class MedicationSubComponentImpl implements MedicationSubComponent {
    private Provider<MedicationContract.Presenter> providesPresenterProvider;

    private MedicationInteractor_Factory medicationInteractorProvider;
    private final MedicationModule medicationModule;

    private MedicationSubComponentImpl(MedicationModule medicationModule) {

      this.medicationModule = Preconditions.checkNotNull(medicationModule);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Four dependencies, ending with the settings repository.
      this.medicationInteractorProvider =
          MedicationInteractor_Factory.create(
              provideLoggerProvider,
              provideClaimItApiProvider,
              provideInteractorSubscriptionProvider,
              provideSettingsRepositoryProvider);

      // The presenter is cached per child, and the repository injected below is the root-wide
      // cached one, so they refer to the same repository object.
      this.providesPresenterProvider =
          DoubleCheck.provider(
              MedicationModule_ProvidesPresenterFactory.create(
                  this.medicationModule, this.medicationInteractorProvider));
    }

    @Override
    public MedicationActivity inject(MedicationActivity input) {
      return injectMedicationActivity(input);
    }

    /**
     * Presenter first, then the repository. Both calls return cached objects, so the order has no
     * effect on identity.
     */
    private MedicationActivity injectMedicationActivity(MedicationActivity instance) {

      MedicationActivity_MembersInjector.injectPresenter(instance, providesPresenterProvider.get());
      MedicationActivity_MembersInjector.injectRepository(instance, provideSettingsRepositoryProvider.get());
      return instance;
    }
  }

  /**
   * Child for the questionnaire activity; the presenter field is declared with the raw Provider
   * type.
   */
  private final class QuestionnaireSubComponentImpl implements QuestionnaireSubComponent {
    private Provider providesPresenterProvider;

    private QuestionnaireInteractor_Factory questionnaireInteractorProvider;
    private final QuestionnaireModule questionnaireModule;

    private QuestionnaireSubComponentImpl(QuestionnaireModule questionnaireModule) {

      this.questionnaireModule = Preconditions.checkNotNull(questionnaireModule);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Four dependencies: logger, API, subscription and settings repository.
      this.questionnaireInteractorProvider =
          QuestionnaireInteractor_Factory.create(
              provideLoggerProvider, provideClaimItApiProvider, provideInteractorSubscriptionProvider, provideSettingsRepositoryProvider);

      // A DoubleCheck-wrapped presenter, so one presenter is built per child on the first get().
      this.providesPresenterProvider =
          DoubleCheck.provider(
              QuestionnaireModule_ProvidesPresenterFactory.create(
                  this.questionnaireModule, this.questionnaireInteractorProvider));
    }

    @Override
    public QuestionnaireActivity inject(QuestionnaireActivity input) {
      return injectQuestionnaireActivity(input);
    }

    /**
     * Only the presenter is set on the activity.
     */
    private QuestionnaireActivity injectQuestionnaireActivity(QuestionnaireActivity instance) {

      QuestionnaireActivity_MembersInjector.injectPresenter(instance, providesPresenterProvider.get());
      return instance;
    }
  }
  /**
   * Child for the week view, using the four-dependency interactor pattern.
   */
  private final class WeekSubComponentImpl implements WeekSubComponent {
    private Provider<WeekContract.Presenter> providesPresenterProvider;

    private WeekInteractor_Factory weekInteractorProvider;
    private final WeekModule weekModule;

    private WeekSubComponentImpl(WeekModule weekModule) {

      this.weekModule = Preconditions.checkNotNull(weekModule);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Logger, API, subscription and settings repository, in that order.
      this.weekInteractorProvider =
          WeekInteractor_Factory.create(
              provideLoggerProvider, provideClaimItApiProvider, provideInteractorSubscriptionProvider, provideSettingsRepositoryProvider);

      // Cached per child; a second plus(WeekModule) call yields a separate presenter.
      this.providesPresenterProvider =
          DoubleCheck.provider(
              WeekModule_ProvidesPresenterFactory.create(
                  this.weekModule, this.weekInteractorProvider));
    }

    @Override
    public WeekView inject(WeekView input) {
      return injectWeekView(input);
    }

    /**
     * Sets only the presenter and returns the same view.
     */
    private WeekView injectWeekView(WeekView instance) {

      WeekView_MembersInjector.injectPresenter(instance, providesPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Child for the dashboard view. Its interactor takes six dependencies, including both
   * repositories and the network utility.
   */
  private final class DashboardSubComponentImpl implements DashboardSubComponent {
    private Provider<DashboardContract.Presenter> providesPresenterProvider;

    private DashboardInteractor_Factory dashboardInteractorProvider;
    private final DashboardModule dashboardModule;

    private DashboardSubComponentImpl(DashboardModule dashboardModule) {

      this.dashboardModule = Preconditions.checkNotNull(dashboardModule);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Six providers: logger, API, subscription, settings repository, assets repository and
      // network utility. Here the settings repository comes before the assets repository, which is
      // the reverse of the Login interactor's order.
      this.dashboardInteractorProvider =
          DashboardInteractor_Factory.create(
              provideLoggerProvider, provideClaimItApiProvider, provideInteractorSubscriptionProvider, provideSettingsRepositoryProvider, provideAssetsRepositoryProvider,
                  provideNetworkUtilProvider);

      // Cached per child, so the dashboard interactor and its six dependencies are resolved once
      // per child.
      this.providesPresenterProvider =
          DoubleCheck.provider(
              DashboardModule_ProvidesPresenterFactory.create(
                  this.dashboardModule, this.dashboardInteractorProvider));
    }

    @Override
    public DashboardView inject(DashboardView input) {
      return injectDashboardView(input);
    }

    /**
     * Injects only the presenter into the view.
     */
    private DashboardView injectDashboardView(DashboardView instance) {

      DashboardView_MembersInjector.injectPresenter(instance, providesPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Child for the password-reset activity, whose interactor has the smallest dependency set of any
   * child here.
   */
  private final class PasswordResetSubComponentImpl implements PasswordResetSubComponent {
    private Provider<PasswordResetContract.Presenter> providesPresenterProvider;

    private PasswordResetInteractor_Factory passwordResetInteractorProvider;
    private final PasswordResetModule passwordResetModule;

    private PasswordResetSubComponentImpl(PasswordResetModule passwordResetModule) {

      this.passwordResetModule = Preconditions.checkNotNull(passwordResetModule);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Only the logger, API and subscription are passed; this interactor gets no settings
      // repository.
      this.passwordResetInteractorProvider =
          PasswordResetInteractor_Factory.create(
              provideLoggerProvider, provideClaimItApiProvider, provideInteractorSubscriptionProvider);

      // Cached presenter built from PasswordResetModule on the first get().
      this.providesPresenterProvider =
          DoubleCheck.provider(
              PasswordResetModule_ProvidesPresenterFactory.create(
                  this.passwordResetModule, this.passwordResetInteractorProvider));
    }

    @Override
    public PasswordResetActivity inject(PasswordResetActivity input) {
      return injectPasswordResetActivity(input);
    }

    /**
     * Only the presenter is set.
     */
    private PasswordResetActivity injectPasswordResetActivity(PasswordResetActivity instance) {

      PasswordResetActivity_MembersInjector.injectPresenter(instance, providesPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Child for the tasks view; its interactor also uses the network utility.
   */
  private final class TasksSubComponentImpl implements TasksSubComponent {
    private Provider<TasksContract.Presenter> providesPresenterProvider;

    private TasksInteractor_Factory tasksInteractorProvider;
    private final TasksModule tasksModule;

    private TasksSubComponentImpl(TasksModule tasksModule) {

      this.tasksModule = Preconditions.checkNotNull(tasksModule);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Five providers, with the network utility last.
      this.tasksInteractorProvider =
          TasksInteractor_Factory.create(
              provideLoggerProvider, provideClaimItApiProvider, provideInteractorSubscriptionProvider, provideSettingsRepositoryProvider, provideNetworkUtilProvider);

      // One presenter per child.
      this.providesPresenterProvider =
          DoubleCheck.provider(
              TasksModule_ProvidesPresenterFactory.create(
                  this.tasksModule, this.tasksInteractorProvider));
    }

    @Override
    public TasksView inject(TasksView input) {
      return injectTasksView(input);
    }

    /**
     * Sets only the presenter and returns the same view.
     */
    private TasksView injectTasksView(TasksView instance) {

      TasksView_MembersInjector.injectPresenter(instance, providesPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Child for the drawer view, with four interactor dependencies.
   */
  private final class DrawerSubComponentImpl implements DrawerSubComponent {
    private Provider<DrawerContract.Presenter> providesPresenterProvider;

    private DrawerInteractor_Factory drawerInteractorProvider;
    private final DrawerModule drawerModule;

    private DrawerSubComponentImpl(DrawerModule drawerModule) {

      this.drawerModule = Preconditions.checkNotNull(drawerModule);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Logger, API, subscription and settings repository.
      this.drawerInteractorProvider =
          DrawerInteractor_Factory.create(
              provideLoggerProvider, provideClaimItApiProvider, provideInteractorSubscriptionProvider, provideSettingsRepositoryProvider);

      // A DoubleCheck-wrapped presenter, created once per child.
      this.providesPresenterProvider =
          DoubleCheck.provider(
              DrawerModule_ProvidesPresenterFactory.create(
                  this.drawerModule, this.drawerInteractorProvider));
    }

    @Override
    public DrawerView inject(DrawerView input) {
      return injectDrawerView(input);
    }

    /**
     * Only the presenter is injected.
     */
    private DrawerView injectDrawerView(DrawerView instance) {

      DrawerView_MembersInjector.injectPresenter(instance, providesPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Child for the profile view, with the four-dependency interactor.
   */
  private final class ProfileSubComponentImpl implements ProfileSubComponent {
    private Provider<ProfileContract.Presenter> providesPresenterProvider;

    private ProfileInteractor_Factory profileInteractorProvider;
    private final ProfileModule profileModule;

    private ProfileSubComponentImpl(ProfileModule profileModule) {

      this.profileModule = Preconditions.checkNotNull(profileModule);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Same four providers as the drawer interactor.
      this.profileInteractorProvider =
          ProfileInteractor_Factory.create(
              provideLoggerProvider, provideClaimItApiProvider, provideInteractorSubscriptionProvider, provideSettingsRepositoryProvider);

      // Presenter cached per child; the interactor is created when the presenter is first
      // requested.
      this.providesPresenterProvider =
          DoubleCheck.provider(
              ProfileModule_ProvidesPresenterFactory.create(
                  this.profileModule, this.profileInteractorProvider));
    }

    @Override
    public ProfileView inject(ProfileView input) {
      return injectProfileView(input);
    }

    /**
     * Injects the presenter and returns the same view.
     */
    private ProfileView injectProfileView(ProfileView instance) {

      ProfileView_MembersInjector.injectPresenter(instance, providesPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Child for the study content activity.
   */
  private final class StudyContentSubComponentImpl implements StudyContentSubComponent {
    private Provider<StudyContentContract.Presenter> providesPresenterProvider;

    private StudyContentInteractor_Factory studyContentInteractorProvider;
    private final StudyContentModule studyContentModule;

    private StudyContentSubComponentImpl(StudyContentModule studyContentModule) {

      this.studyContentModule = Preconditions.checkNotNull(studyContentModule);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Four dependencies; no network utility or assets repository.
      this.studyContentInteractorProvider =
          StudyContentInteractor_Factory.create(
              provideLoggerProvider, provideClaimItApiProvider, provideInteractorSubscriptionProvider, provideSettingsRepositoryProvider);

      // One presenter per child, built lazily.
      this.providesPresenterProvider =
          DoubleCheck.provider(
              StudyContentModule_ProvidesPresenterFactory.create(
                  this.studyContentModule, this.studyContentInteractorProvider));
    }

    @Override
    public StudyContentActivity inject(StudyContentActivity input) {
      return injectStudyContentActivity(input);
    }

    /**
     * Only the presenter is set on the activity.
     */
    private StudyContentActivity injectStudyContentActivity(StudyContentActivity instance) {

      StudyContentActivity_MembersInjector.injectPresenter(instance, providesPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Child for the change-password view.
   */
  private final class ChangePasswordSubComponentImpl implements ChangePasswordSubComponent {
    private Provider<ChangePasswordContract.Presenter> providesPresenterProvider;

    private ChangePasswordInteractor_Factory changePasswordInteractorProvider;
    private final ChangePasswordModule changePasswordModule;

    private ChangePasswordSubComponentImpl(ChangePasswordModule changePasswordModule) {

      this.changePasswordModule = Preconditions.checkNotNull(changePasswordModule);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Logger, API, subscription and settings repository.
      this.changePasswordInteractorProvider =
          ChangePasswordInteractor_Factory.create(
              provideLoggerProvider, provideClaimItApiProvider, provideInteractorSubscriptionProvider, provideSettingsRepositoryProvider);

      // Cached per child.
      this.providesPresenterProvider =
          DoubleCheck.provider(
              ChangePasswordModule_ProvidesPresenterFactory.create(
                  this.changePasswordModule, this.changePasswordInteractorProvider));
    }

    @Override
    public ChangePasswordView inject(ChangePasswordView input) {
      return injectChangePasswordView(input);
    }

    /**
     * Only the presenter is injected.
     */
    private ChangePasswordView injectChangePasswordView(ChangePasswordView instance) {

      ChangePasswordView_MembersInjector.injectPresenter(instance, providesPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Child for the document-sign activity. Its interactor also receives the assets repository, and
   * its activity also receives the settings repository.
   */
  private final class DocumentSubComponentImpl implements DocumentSubComponent {
    private Provider<DocumentSignContract.Presenter> providesPresenterProvider;

    private DocumentSignInteractor_Factory documentSignInteractorProvider;
    private final DocumentSignModule documentSignModule;

    private DocumentSubComponentImpl(DocumentSignModule documentSignModule) {

      this.documentSignModule = Preconditions.checkNotNull(documentSignModule);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Five providers, ending with the assets repository after the settings repository.
      this.documentSignInteractorProvider =
          DocumentSignInteractor_Factory.create(
              provideLoggerProvider, provideClaimItApiProvider, provideInteractorSubscriptionProvider,
              provideSettingsRepositoryProvider, provideAssetsRepositoryProvider);

      // A DoubleCheck-wrapped presenter built from DocumentSignModule on the first get().
      this.providesPresenterProvider =
          DoubleCheck.provider(
              DocumentSignModule_ProvidesPresenterFactory.create(
                  this.documentSignModule, this.documentSignInteractorProvider));
    }

    @Override
    public DocumentSignActivity inject(DocumentSignActivity input) {
      return injectDocumentSignActivity(input);
    }

    /**
     * Presenter first, then the settings repository, which is the same cached instance the
     * interactor holds.
     */
    private DocumentSignActivity injectDocumentSignActivity(DocumentSignActivity instance) {

      DocumentSignActivity_MembersInjector.injectPresenter(instance, providesPresenterProvider.get());
      DocumentSignActivity_MembersInjector.injectMISettingsRepository(instance, provideSettingsRepositoryProvider.get());
      return instance;
    }
  }

  /**
   * Child for the passcode login activity; it mirrors the login child but without the network
   * utility.
   */
  private final class LoginPassCodeSubComponentImpl implements LoginPassCodeSubComponent {
    private Provider<LoginPassCodeContract.Presenter> providePresenterProvider;

    /**
     * Unscoped factory captured by the presenter provider.
     */
    private LoginPassCodeInteractor_Factory loginPassCodeInteractorProvider;

    private final LoginPassCodeModule loginPassCodeModule;

    private LoginPassCodeSubComponentImpl(LoginPassCodeModule loginPassCodeModule) {

      // The module must be non-null before initialize runs.
      this.loginPassCodeModule = Preconditions.checkNotNull(loginPassCodeModule);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {

      // Five providers: logger, API, subscription, settings repository and assets repository.
      this.loginPassCodeInteractorProvider =
          LoginPassCodeInteractor_Factory.create(
              provideLoggerProvider, provideClaimItApiProvider, provideInteractorSubscriptionProvider, provideSettingsRepositoryProvider, provideAssetsRepositoryProvider);

      // Cached per child; repeated injects on one child share the presenter.
      this.providePresenterProvider =
          DoubleCheck.provider(
              LoginPassCodeModule_ProvidePresenterFactory.create(
                  this.loginPassCodeModule, loginPassCodeInteractorProvider));
    }

    @Override
    public LoginPassCodeActivity inject(LoginPassCodeActivity loginPassCodeActivity) {
      return injectLoginPassCodeActivity(loginPassCodeActivity);
    }

    /**
     * Like the login child, it injects the presenter and then the shared settings repository.
     */
    private LoginPassCodeActivity injectLoginPassCodeActivity(LoginPassCodeActivity instance) {
      LoginPassCodeActivity_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
      LoginPassCodeActivity_MembersInjector.injectISettingsRepository(instance, provideSettingsRepositoryProvider.get());
      return instance;
    }
  }

  /**
   * Child for the settings view.
   */
  private final class SettingsSubComponentImpl implements SettingsSubComponent {
    private Provider<SettingsContract.Presenter> providesPresenterProvider;

    private SettingsInteractor_Factory settingsInteractorProvider;
    private final SettingsModule settingsModule;

    private SettingsSubComponentImpl(SettingsModule settingsModule) {

      this.settingsModule = Preconditions.checkNotNull(settingsModule);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Four dependencies, including the settings repository that this screen's interactor works
      // with.
      this.settingsInteractorProvider =
          SettingsInteractor_Factory.create(
              provideLoggerProvider, provideClaimItApiProvider, provideInteractorSubscriptionProvider, provideSettingsRepositoryProvider);

      // One presenter per child.
      this.providesPresenterProvider =
          DoubleCheck.provider(
              SettingsModule_ProvidesPresenterFactory.create(
                  this.settingsModule, this.settingsInteractorProvider));
    }

    @Override
    public SettingsView inject(SettingsView input) {
      return injectSettingsView(input);
    }

    /**
     * Only the presenter is injected into the view.
     */
    private SettingsView injectSettingsView(SettingsView instance) {

      SettingsView_MembersInjector.injectPresenter(instance, providesPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Child for the display-message activity.
   */
  private final class DisplayMessageSubComponentImpl implements DisplayMessageSubComponent {
    private Provider<DisplayMessageContract.Presenter> providesPresenterProvider;

    private DisplayMessageInteractor_Factory displayMessageInteractorProvider;
    private final DisplayMessageModule displayMessageModule;

    private DisplayMessageSubComponentImpl(DisplayMessageModule displayMessageModule) {

        this.displayMessageModule = Preconditions.checkNotNull(displayMessageModule);
        initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
        // Logger, API, subscription and settings repository.
        this.displayMessageInteractorProvider = DisplayMessageInteractor_Factory.create(provideLoggerProvider,
                provideClaimItApiProvider,
                provideInteractorSubscriptionProvider,
                provideSettingsRepositoryProvider);

        // Reads the module field assigned in the constructor, so the null check there has to come
        // first.
        this.providesPresenterProvider = DoubleCheck.provider(DisplayMessageModule_ProvidesPresenterFactory.create(displayMessageModule, displayMessageInteractorProvider));
    }

    @Override
    public DisplayMessageActivity inject(DisplayMessageActivity input) {
      return injectDisplayMessageActivity(input);
    }

    /**
     * Only the presenter is set.
     */
    private DisplayMessageActivity injectDisplayMessageActivity(DisplayMessageActivity instance) {

        DisplayMessageActivity_MembersInjector.injectPresenter(instance, providesPresenterProvider.get());
      return instance;
    }
  }

    /**
     * Child for the signed-document view.
     */
    private final class SignedDocSubComponentImpl implements SignedDocSubComponent {
        private Provider<SignedDocContract.Presenter> providesPresenterProvider;

        private SignedDocInteractor_Factory signedDocInteractorProvider;
        private final SignedDocModule signedDocModule;

        private SignedDocSubComponentImpl(SignedDocModule signedDocModule) {

            // The null check runs before initialize, which passes this module to the presenter
            // factory.
            this.signedDocModule = Preconditions.checkNotNull(signedDocModule);
            initialize();
        }

    @SuppressWarnings("unchecked")
    private void initialize() {
            // Four dependencies: logger, API, subscription and settings repository.
            this.signedDocInteractorProvider = SignedDocInteractor_Factory.create(provideLoggerProvider,
                provideClaimItApiProvider,
                provideInteractorSubscriptionProvider,
                provideSettingsRepositoryProvider);

            // Cached per child; the interactor is built once, together with the presenter.
            this.providesPresenterProvider = DoubleCheck.provider(SignedDocModule_ProvidesPresenterFactory.create(signedDocModule, signedDocInteractorProvider));
    }

        @Override
        public SignedDocView inject(SignedDocView signedDocView) {
            return injectSignedDocView(signedDocView);
        }

        /**
         * Only the presenter is injected.
         */
        private SignedDocView injectSignedDocView(SignedDocView instance) {

            SignedDocView_MembersInjector.injectPresenter(instance, providesPresenterProvider.get());
            return instance;
        }
    }

  /**
   * Child for the help activity.
   */
  private final class HelpSubComponentImpl implements HelpSubComponent {
    private Provider<HelpContract.Presenter> providesPresenterProvider;

    private HelpInteractor_Factory helpInteractorProvider;
    private final HelpModule helpModule;

    private HelpSubComponentImpl(HelpModule helpModule) {

      this.helpModule = Preconditions.checkNotNull(helpModule);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Four dependencies, as for most screen children.
      this.helpInteractorProvider =
          HelpInteractor_Factory.create(
              provideLoggerProvider, provideClaimItApiProvider, provideInteractorSubscriptionProvider, provideSettingsRepositoryProvider);

      // One presenter per child, created on the first get().
      this.providesPresenterProvider =
          DoubleCheck.provider(
              HelpModule_ProvidesPresenterFactory.create(
                  this.helpModule, this.helpInteractorProvider));
    }

    @Override
    public HelpActivity inject(HelpActivity input) {
      return injectHelpActivity(input);
    }

    /**
     * Sets only the presenter.
     */
    private HelpActivity injectHelpActivity(HelpActivity instance) {

      HelpActivity_MembersInjector.injectPresenter(instance, providesPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Child for the medication list activity.
   */
  private final class MedicationListSubComponentImpl implements MedicationListSubComponent {
    private Provider<MedicationListContract.Presenter> providesPresenterProvider;

    private MedicationListInteractor_Factory medicationListInteractorProvider;
    private final MedicationListModule medicationListModule;

    private MedicationListSubComponentImpl(MedicationListModule medicationListModule) {

      this.medicationListModule = Preconditions.checkNotNull(medicationListModule);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Logger, API, subscription and settings repository.
      this.medicationListInteractorProvider =
          MedicationListInteractor_Factory.create(
              provideLoggerProvider, provideClaimItApiProvider, provideInteractorSubscriptionProvider, provideSettingsRepositoryProvider);

      // Cached per child.
      this.providesPresenterProvider =
          DoubleCheck.provider(
              MedicationListModule_ProvidesPresenterFactory.create(
                  this.medicationListModule, this.medicationListInteractorProvider));
    }

    @Override
    public MedicationListActivity inject(MedicationListActivity input) {
      return injectMedicationListActivity(input);
    }

    /**
     * Only the presenter is injected.
     */
    private MedicationListActivity injectMedicationListActivity(MedicationListActivity instance) {

      MedicationListActivity_MembersInjector.injectPresenter(instance, providesPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Child for the allergies list activity, created through the plus overload that takes an
   * AllergiesListModule.
   */
  private final class AllergiesListSubComponentImpl implements AllergiesListSubComponent {
    private Provider<AllergiesListContract.Presenter> providesPresenterProvider;

    private AllergiesListInteractor_Factory allergiesListInteractorProvider;
    private final AllergiesListModule allergiesListModule;

    private AllergiesListSubComponentImpl(AllergiesListModule allergiesListModule) {

      this.allergiesListModule = Preconditions.checkNotNull(allergiesListModule);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Four dependencies, including the settings repository.
      this.allergiesListInteractorProvider =
          AllergiesListInteractor_Factory.create(
              provideLoggerProvider, provideClaimItApiProvider, provideInteractorSubscriptionProvider, provideSettingsRepositoryProvider);

      // One presenter per child.
      this.providesPresenterProvider =
          DoubleCheck.provider(
              AllergiesListModule_ProvidesPresenterFactory.create(
                  this.allergiesListModule, this.allergiesListInteractorProvider));
    }

    @Override
    public AllergiesListActivity inject(AllergiesListActivity input) {
      return injectAllergiesListActivity(input);
    }

    /**
     * Only the presenter is set.
     */
    private AllergiesListActivity injectAllergiesListActivity(AllergiesListActivity instance) {

      AllergiesListActivity_MembersInjector.injectPresenter(instance, providesPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Child for the allergies activity; like PasswordReset and IHealth, its interactor gets no
   * repository.
   */
  private final class AllergiesSubComponentImpl implements AllergiesSubComponent {
    private Provider<AllergiesContract.Presenter> providesPresenterProvider;

    private AllergiesInteractor_Factory allergiesInteractorProvider;
    private final AllergiesModule allergiesModule;

    private AllergiesSubComponentImpl(AllergiesModule allergiesModule) {

      this.allergiesModule = Preconditions.checkNotNull(allergiesModule);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Only the logger, API and subscription.
      this.allergiesInteractorProvider =
          AllergiesInteractor_Factory.create(
              provideLoggerProvider, provideClaimItApiProvider, provideInteractorSubscriptionProvider);

      // Cached per child.
      this.providesPresenterProvider =
          DoubleCheck.provider(
              AllergiesModule_ProvidesPresenterFactory.create(
                  this.allergiesModule, this.allergiesInteractorProvider));
    }

    @Override
    public AllergiesActivity inject(AllergiesActivity input) {
      return injectAllergiesActivity(input);
    }

    /**
     * Sets only the presenter.
     */
    private AllergiesActivity injectAllergiesActivity(AllergiesActivity instance) {

      AllergiesActivity_MembersInjector.injectPresenter(instance, providesPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Child for the pending-document activity.
   */
  private final class PendingDocumentSubComponentImpl implements PendingDocumentSubComponent {
    private Provider<PendingDocumentContract.Presenter> providesPresenterProvider;

    private PendingDocumentInteractor_Factory pendingDocumentInteractorProvider;
    private final PendingDocumentModule pendingDocumentModule;

    private PendingDocumentSubComponentImpl(PendingDocumentModule pendingDocumentModule) {

      this.pendingDocumentModule = Preconditions.checkNotNull(pendingDocumentModule);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Four dependencies, including the settings repository.
      this.pendingDocumentInteractorProvider =
          PendingDocumentInteractor_Factory.create(
              provideLoggerProvider, provideClaimItApiProvider, provideInteractorSubscriptionProvider, provideSettingsRepositoryProvider);

      // One presenter per child.
      this.providesPresenterProvider =
          DoubleCheck.provider(
              PendingDocumentModule_ProvidesPresenterFactory.create(
                  this.pendingDocumentModule, this.pendingDocumentInteractorProvider));
    }

    @Override
    public PendingDocumentActivity inject(PendingDocumentActivity input) {
      return injectPendingDocumentActivity(input);
    }

    /**
     * Only the presenter is injected.
     */
    private PendingDocumentActivity injectPendingDocumentActivity(PendingDocumentActivity instance) {

      PendingDocumentActivity_MembersInjector.injectPresenter(instance, providesPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Child for the IHealth activity.
   */
  private final class IHealthSubComponentImpl implements IHealthSubComponent {
    private Provider<IHealthContract.Presenter> providesPresenterProvider;

    private IHealthInteractor_Factory iHealthInteractorProvider;
    private final IHealthModule iHealthModule;

    private IHealthSubComponentImpl(IHealthModule iHealthModule) {

      this.iHealthModule = Preconditions.checkNotNull(iHealthModule);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Three providers only: logger, API and subscription.
      this.iHealthInteractorProvider =
          IHealthInteractor_Factory.create(
              provideLoggerProvider, provideClaimItApiProvider, provideInteractorSubscriptionProvider);

      // Cached per child.
      this.providesPresenterProvider =
          DoubleCheck.provider(
              IHealthModule_ProvidesPresenterFactory.create(
                  this.iHealthModule, this.iHealthInteractorProvider));
    }

    @Override
    public IHealthActivity inject(IHealthActivity input) {
      return injectIHealthActivity(input);
    }

    /**
     * Sets only the presenter.
     */
    private IHealthActivity injectIHealthActivity(IHealthActivity instance) {

      IHealthActivity_MembersInjector.injectPresenter(instance, providesPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Child for the chat activity, and the only child that uses the shared RxBus.
   */
  private final class ChatSubComponentImpl implements ChatSubComponent {
    private Provider<ChatContract.Presenter> providesPresenterProvider;

    private ChatInteractor_Factory chatInteractorProvider;
    private final ChatModule chatModule;

    private ChatSubComponentImpl(ChatModule chatModule) {

      this.chatModule = Preconditions.checkNotNull(chatModule);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Five providers, with the RxBus last. Because the bus is cached in the root, every chat
      // interactor from this component shares it.
      this.chatInteractorProvider =
          ChatInteractor_Factory.create(
              provideLoggerProvider, provideClaimItApiProvider, provideInteractorSubscriptionProvider, provideSettingsRepositoryProvider, provideRxBusProvider);

      // One presenter per child.
      this.providesPresenterProvider =
          DoubleCheck.provider(
              ChatModule_ProvidesPresenterFactory.create(
                  this.chatModule, this.chatInteractorProvider));
    }

    @Override
    public ChatActivity inject(ChatActivity input) {
      return injectChatActivity(input);
    }

    /**
     * Uses injectMPresenter rather than injectPresenter for this activity, then sets the shared
     * settings repository.
     */
    private ChatActivity injectChatActivity(ChatActivity instance) {
      ChatActivity_MembersInjector.injectMPresenter(instance, providesPresenterProvider.get());
      ChatActivity_MembersInjector.injectRepository(instance, provideSettingsRepositoryProvider.get());
      return instance;
    }
  }

  /**
   * Child for the training media list activity.
   */
  private final class TrainingMediaListSubComponentImpl implements TrainingMediaListSubComponent {
    private Provider<TrainingMediaListContract.Presenter> providesPresenterProvider;

    private TrainingMediaListInteractor_Factory trainingMediaListInteractorProvider;
    private final TrainingMediaListModule trainingMediaListModule;

    private TrainingMediaListSubComponentImpl(TrainingMediaListModule trainingMediaListModule) {

      this.trainingMediaListModule = Preconditions.checkNotNull(trainingMediaListModule);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Logger, API, subscription and settings repository.
      this.trainingMediaListInteractorProvider =
          TrainingMediaListInteractor_Factory.create(
              provideLoggerProvider, provideClaimItApiProvider, provideInteractorSubscriptionProvider, provideSettingsRepositoryProvider);

      // Cached per child.
      this.providesPresenterProvider =
          DoubleCheck.provider(
              TrainingMediaListModule_ProvidesPresenterFactory.create(
                  this.trainingMediaListModule, this.trainingMediaListInteractorProvider));
    }

    @Override
    public TrainingMediaListActivity inject(TrainingMediaListActivity input) {
      return injectTrainingMediaListActivity(input);
    }

    /**
     * Only the presenter is injected.
     */
    private TrainingMediaListActivity injectTrainingMediaListActivity(TrainingMediaListActivity instance) {

      TrainingMediaListActivity_MembersInjector.injectPresenter(instance, providesPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Child for the health-compliant list activity.
   */
  private final class HealthCompliantListSubComponentImpl implements HealthCompliantListSubComponent {
    private Provider<HealthCompliantListContract.Presenter> providesPresenterProvider;

    private HealthCompliantListInteractor_Factory healthCompliantListInteractorProvider;
    private final HealthCompliantListModule healthCompliantListModule;

    private HealthCompliantListSubComponentImpl(HealthCompliantListModule healthCompliantListModule) {

      this.healthCompliantListModule = Preconditions.checkNotNull(healthCompliantListModule);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Four dependencies, as for most screen children.
      this.healthCompliantListInteractorProvider =
          HealthCompliantListInteractor_Factory.create(
              provideLoggerProvider, provideClaimItApiProvider, provideInteractorSubscriptionProvider, provideSettingsRepositoryProvider);

      // One presenter per child.
      this.providesPresenterProvider =
          DoubleCheck.provider(
              HealthCompliantListModule_ProvidesPresenterFactory.create(
                  this.healthCompliantListModule, this.healthCompliantListInteractorProvider));
    }

    @Override
    public HealthCompliantListActivity inject(HealthCompliantListActivity input) {
      return injectHealthCompliantListActivity(input);
    }

    /**
     * Sets only the presenter.
     */
    private HealthCompliantListActivity injectHealthCompliantListActivity(HealthCompliantListActivity instance) {

      HealthCompliantListActivity_MembersInjector.injectPresenter(instance, providesPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Child for the health-compliant add activity.
   */
  private final class HealthCompliantAddSubComponentImpl implements HealthCompliantAddSubComponent {
    private Provider<HealthCompliantAddContract.Presenter> providesPresenterProvider;

    private HealthCompliantAddInteractor_Factory healthCompliantAddInteractorProvider;
    private final HealthCompliantAddModule healthCompliantAddModule;

    private HealthCompliantAddSubComponentImpl(HealthCompliantAddModule healthCompliantAddModule) {

      this.healthCompliantAddModule = Preconditions.checkNotNull(healthCompliantAddModule);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Logger, API, subscription and settings repository.
      this.healthCompliantAddInteractorProvider =
          HealthCompliantAddInteractor_Factory.create(
              provideLoggerProvider, provideClaimItApiProvider, provideInteractorSubscriptionProvider, provideSettingsRepositoryProvider);

      // Cached per child.
      this.providesPresenterProvider =
          DoubleCheck.provider(
              HealthCompliantAddModule_ProvidesPresenterFactory.create(
                  this.healthCompliantAddModule, this.healthCompliantAddInteractorProvider));
    }

    @Override
    public HealthCompliantAddActivity inject(HealthCompliantAddActivity input) {
      return injectHealthCompliantAddActivity(input);
    }

    /**
     * Only the presenter is injected.
     */
    private HealthCompliantAddActivity injectHealthCompliantAddActivity(HealthCompliantAddActivity instance) {

      HealthCompliantAddActivity_MembersInjector.injectPresenter(instance, providesPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Child for the PDF viewer activity, which receives both the settings repository and a
   * presenter.
   */
  private final class PdfViewerSubComponentImpl implements PdfViewerSubComponent {
    private Provider<PdfViewerContract.Presenter> providesPresenterProvider;

    private PdfViewerInteractor_Factory pdfViewerInteractorProvider;
    private final PdfViewerModule pdfViewerModule;

    private PdfViewerSubComponentImpl(PdfViewerModule pdfViewerModule) {

      this.pdfViewerModule = Preconditions.checkNotNull(pdfViewerModule);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Four dependencies, including the settings repository.
      this.pdfViewerInteractorProvider =
          PdfViewerInteractor_Factory.create(
              provideLoggerProvider, provideClaimItApiProvider, provideInteractorSubscriptionProvider, provideSettingsRepositoryProvider);

      // One presenter per child.
      this.providesPresenterProvider =
          DoubleCheck.provider(
              PdfViewerModule_ProvidesPresenterFactory.create(
                  this.pdfViewerModule, this.pdfViewerInteractorProvider));
    }

    @Override
    public PdfViewerActivity inject(PdfViewerActivity input) {
      return injectPdfViewerActivity(input);
    }

    /**
     * Sets the repository before the presenter, the reverse of the order used by other children.
     * Both values are cached, so the objects injected are the same either way.
     */
    private PdfViewerActivity injectPdfViewerActivity(PdfViewerActivity instance) {

      PdfViewerActivity_MembersInjector.injectRepository(instance, provideSettingsRepositoryProvider.get());
      PdfViewerActivity_MembersInjector.injectPresenter(instance, providesPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Child for the withdraw activity. It implements WithdrawComponent but is otherwise built like
   * the other children.
   */
  private final class WithdrawComponentImpl implements WithdrawComponent {
    private Provider<WithdrawContract.Presenter> providesPresenterProvider;

    private WithdrawInteractor_Factory withdrawInteractorProvider;
    private final WithdrawModule withdrawModule;

    private WithdrawComponentImpl(WithdrawModule withdrawModule) {

      this.withdrawModule = Preconditions.checkNotNull(withdrawModule);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Logger, API, subscription and settings repository.
      this.withdrawInteractorProvider =
          WithdrawInteractor_Factory.create(
              provideLoggerProvider, provideClaimItApiProvider, provideInteractorSubscriptionProvider, provideSettingsRepositoryProvider);

      // Cached per child; created when WithdrawActivity is first injected through this child.
      this.providesPresenterProvider =
          DoubleCheck.provider(
              WithdrawModule_ProvidesPresenterFactory.create(
                  this.withdrawModule, this.withdrawInteractorProvider));
    }

    @Override
    public WithdrawActivity inject(WithdrawActivity input) {
      return injectWithdrawActivity(input);
    }

    /**
     * Only the presenter is set on the activity.
     */
    private WithdrawActivity injectWithdrawActivity(WithdrawActivity instance) {

      WithdrawActivity_MembersInjector.injectPresenter(instance, providesPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Collects the modules for one root component. appModule is required; claimItApiModule is
   * optional and gets a default instance if it is not set.
   */
  public static final class Builder {
    /**
     * Required: build() throws if it is still null.
     */
    private AppModule appModule;

    /**
     * Optional: when it is not set, build() fills in a new ClaimItApiModule.
     */
    private ClaimItApiModule claimItApiModule;

    /**
     * Private constructor, so DaggerAppComponent.builder() is the only way to obtain a Builder.
     */
    private Builder() {}

    /**
     * Validates the modules and creates a new root. Each call returns a separate component with
     * its own cached singletons, so calling build() twice yields two settings repositories, two
     * API clients and so on.
     */
    public AppComponent build() {
      if (appModule == null) {
        // The message is AppModule's canonical name followed by " must be set", which pinpoints
        // the missing module.
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (claimItApiModule == null) {
        // The default is stored in the builder field, so a later build() on the same Builder
        // reuses this ClaimItApiModule instance.
        this.claimItApiModule = new ClaimItApiModule();
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // A null argument throws a NullPointerException right away rather than at build(). A second
      // call replaces the module set earlier.
      this.appModule = Preconditions.checkNotNull(appModule);
      // Returns this Builder so that calls can be chained.
      return this;
    }

    public Builder claimItApiModule(ClaimItApiModule claimItApiModule) {
      // Overrides the default ClaimItApiModule. Null is rejected immediately, and the last call
      // before build() wins.
      this.claimItApiModule = Preconditions.checkNotNull(claimItApiModule);
      return this;
    }
  }
}
