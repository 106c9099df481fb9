/*
 * Declares the application-wide Dagger object graph that joins AppModule and ClaimItApiModule
 * under the singleton scope, so singleton-scoped bindings from those modules are created once per
 * built component and shared by everything it serves. Objects created outside Dagger, such as the
 * Application, a messaging service or an activity, are filled in afterwards through
 * members-injection methods, which set their @Inject fields and methods from the graph. Each
 * screen or feature gets its own child graph through a plus method that takes that feature's
 * module, and the child sees every parent binding plus the ones from that module. The component
 * must be built before any inject or plus call, and an object must be injected before it reads its
 * injected fields.
 */
package com.teltezo.claimit.presentation.common.di;

import com.teltezo.claimit.MyFirebaseMessagingService;
import com.teltezo.claimit.framework.api.ClaimItApiInteractor;
import com.teltezo.claimit.framework.api.ClaimItApiModule;
import com.teltezo.claimit.framework.api.StageLogService;
import com.teltezo.claimit.framework.api.SyncAPIService;
import com.teltezo.claimit.framework.api.TokenRequest;
import com.teltezo.claimit.framework.api.whoapi.RestWhoApiClient;
import com.teltezo.claimit.framework.notifications.TimeZoneListener;
import com.teltezo.claimit.presentation.App;
import com.teltezo.claimit.presentation.changepassword.ChangePasswordModule;
import com.teltezo.claimit.presentation.changepassword.ChangePasswordSubComponent;
import com.teltezo.claimit.presentation.chatbot.ChatModule;
import com.teltezo.claimit.presentation.chatbot.ChatSubComponent;
import com.teltezo.claimit.presentation.common.di.modules.AppModule;
import com.teltezo.claimit.presentation.common.utils.NetworkUtil;
import com.teltezo.claimit.presentation.consent.ConsentSignModule;
import com.teltezo.claimit.presentation.consent.ConsentSignSubComponent;
import com.teltezo.claimit.presentation.dashboard.DashboardModule;
import com.teltezo.claimit.presentation.dashboard.DashboardSubComponent;
import com.teltezo.claimit.presentation.dashboard.EIcDocumentMessageActivity;
import com.teltezo.claimit.presentation.displaymessage.DisplayMessageModule;
import com.teltezo.claimit.presentation.displaymessage.DisplayMessageSubComponent;
import com.teltezo.claimit.presentation.documentsign.DocumentSignModule;
import com.teltezo.claimit.presentation.documentsign.DocumentSubComponent;
import com.teltezo.claimit.presentation.drawer.DrawerModule;
import com.teltezo.claimit.presentation.drawer.DrawerSubComponent;
import com.teltezo.claimit.presentation.healthcompliant.HealthCompliantListModule;
import com.teltezo.claimit.presentation.healthcompliant.HealthCompliantListSubComponent;
import com.teltezo.claimit.presentation.healthcompliant.addhealthcompliant.HealthCompliantAddModule;
import com.teltezo.claimit.presentation.healthcompliant.addhealthcompliant.HealthCompliantAddSubComponent;
import com.teltezo.claimit.presentation.help.HelpModule;
import com.teltezo.claimit.presentation.help.HelpSubComponent;
import com.teltezo.claimit.presentation.ihealth.IHealthModule;
import com.teltezo.claimit.presentation.ihealth.IHealthSubComponent;
import com.teltezo.claimit.presentation.login.LoginModule;
import com.teltezo.claimit.presentation.login.LoginSubComponent;
import com.teltezo.claimit.presentation.login.loginpasscode.LoginPassCodeModule;
import com.teltezo.claimit.presentation.login.loginpasscode.LoginPassCodeSubComponent;
import com.teltezo.claimit.presentation.main.MainModule;
import com.teltezo.claimit.presentation.main.MainSubComponent;
import com.teltezo.claimit.presentation.medication.MedicationModule;
import com.teltezo.claimit.presentation.medication.MedicationSubComponent;
import com.teltezo.claimit.presentation.medication.allergies.AllergiesModule;
import com.teltezo.claimit.presentation.medication.allergies.AllergiesSubComponent;
import com.teltezo.claimit.presentation.medication.allergies.allergieslist.AllergiesListModule;
import com.teltezo.claimit.presentation.medication.allergies.allergieslist.AllergiesListSubComponent;
import com.teltezo.claimit.presentation.medication.medicationlist.MedicationListModule;
import com.teltezo.claimit.presentation.medication.medicationlist.MedicationListSubComponent;
import com.teltezo.claimit.presentation.participatetrainingmodule.TrainingMediaListModule;
import com.teltezo.claimit.presentation.participatetrainingmodule.TrainingMediaListSubComponent;
import com.teltezo.claimit.presentation.password_reset.PasswordResetModule;
import com.teltezo.claimit.presentation.password_reset.PasswordResetSubComponent;
import com.teltezo.claimit.presentation.pdfviewer.PdfViewerModule;
import com.teltezo.claimit.presentation.pdfviewer.PdfViewerSubComponent;
import com.teltezo.claimit.presentation.profile.ProfileModule;
import com.teltezo.claimit.presentation.profile.ProfileSubComponent;
import com.teltezo.claimit.presentation.questionnaire.QuestionnaireModule;
import com.teltezo.claimit.presentation.questionnaire.QuestionnaireSubComponent;
import com.teltezo.claimit.presentation.settings.SettingsModule;
import com.teltezo.claimit.presentation.settings.SettingsSubComponent;
import com.teltezo.claimit.presentation.sign_ecrf.SignedDocModule;
import com.teltezo.claimit.presentation.sign_ecrf.SignedDocSubComponent;
import com.teltezo.claimit.presentation.sign_ecrf.signdoc.PendingDocumentModule;
import com.teltezo.claimit.presentation.sign_ecrf.signdoc.PendingDocumentSubComponent;
import com.teltezo.claimit.presentation.study_content.StudyContentModule;
import com.teltezo.claimit.presentation.study_content.StudyContentSubComponent;
import com.teltezo.claimit.presentation.tasks.TasksModule;
import com.teltezo.claimit.presentation.tasks.TasksSubComponent;
import com.teltezo.claimit.presentation.timeline.TimelineModule;
import com.teltezo.claimit.presentation.timeline.TimelineSubComponent;
import com.teltezo.claimit.presentation.week.WeekModule;
import com.teltezo.claimit.presentation.week.WeekSubComponent;
import com.teltezo.claimit.presentation.withdrawconsent.WithdrawComponent;
import com.teltezo.claimit.presentation.withdrawconsent.WithdrawModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = { AppModule.class, ClaimItApiModule.class })
public interface AppComponent
{
    // Members injection sets the @Inject fields and methods of an object that already exists; the
    // void form returns nothing, so the caller keeps using its own reference.
    void inject(StageLogService mStageLogService);
    void inject(SyncAPIService mSyncAPIService);
    // With the parameter type as the return type, Dagger hands back the same instance it just
    // injected, so a caller can inject and use the result in one expression.
    ClaimItApiInteractor inject(ClaimItApiInteractor apiInteractor);
    // Android instantiates the Application itself rather than Dagger, so it can only receive its
    // dependencies this way, and must be injected before any of its injected fields are read.
    App inject(App app);
    void inject(TokenRequest mTokenRequest);
    void inject(MyFirebaseMessagingService mService);
    // Dagger injects only the members visible on the declared parameter type, so a subclass of
    // this activity passed here would have its own @Inject fields skipped.
    void inject(EIcDocumentMessageActivity eCrfDocumentReceiverActivity);
    void inject(RestWhoApiClient mRestWhoApiClient);
    void inject(TimeZoneListener mTimeZoneListener);
    // NetworkUtil is also provided by AppModule, but Dagger does not inject objects returned by a
    // @Provides method, so such an instance gets its @Inject members only if it is passed through
    // here.
    void inject(NetworkUtil networkUtil);

    // Each call builds a new child graph from the given module instance; state held by that module
    // or by bindings scoped to the child lasts only as long as the returned subcomponent is kept,
    // and calling plus again gives unrelated copies.
    ChatSubComponent plus(ChatModule module);
    LoginSubComponent plus(LoginModule module);
    LoginPassCodeSubComponent plus(LoginPassCodeModule module);
    QuestionnaireSubComponent plus(QuestionnaireModule module);
    MainSubComponent plus(MainModule module);
    DrawerSubComponent plus(DrawerModule module);
    SettingsSubComponent plus(SettingsModule module);
    SignedDocSubComponent plus(SignedDocModule module);
    PendingDocumentSubComponent plus(PendingDocumentModule module);
    ConsentSignSubComponent plus(ConsentSignModule module);
    DashboardSubComponent plus(DashboardModule module);
    // A child graph cannot see bindings from a sibling's module, so a binding needed by two
    // features has to come from AppModule, ClaimItApiModule or both feature modules.
    TimelineSubComponent plus(TimelineModule timelineModule);
    TasksSubComponent plus(TasksModule tasksModule);
    WeekSubComponent plus(WeekModule weekModule);
    PdfViewerSubComponent plus(PdfViewerModule pdfViewerModule);
    PasswordResetSubComponent plus(PasswordResetModule module);
    StudyContentSubComponent plus(StudyContentModule studyContentModule);
    DocumentSubComponent plus(DocumentSignModule documentSignModule);
    DisplayMessageSubComponent plus(DisplayMessageModule module);
    ChangePasswordSubComponent plus(ChangePasswordModule module);
    HealthCompliantListSubComponent plus(HealthCompliantListModule module);
    HealthCompliantAddSubComponent plus(HealthCompliantAddModule module);
    TrainingMediaListSubComponent plus(TrainingMediaListModule module);
    MedicationSubComponent plus(MedicationModule module);
    AllergiesSubComponent plus(AllergiesModule module);
    AllergiesListSubComponent plus(AllergiesListModule module);
    MedicationListSubComponent plus(MedicationListModule module);
    HelpSubComponent plus(HelpModule module);
    IHealthSubComponent plus(IHealthModule iHealthModule);
    ProfileSubComponent plus(ProfileModule profileModule);
    // The return type has to be a Dagger subcomponent for this method to be accepted, even though
    // its name lacks the SubComponent suffix the others use.
    WithdrawComponent plus(WithdrawModule withdrawModule);
}
