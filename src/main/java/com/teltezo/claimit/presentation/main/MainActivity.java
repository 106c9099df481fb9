/*
 * Hosts the participant's main screen, built in code: a toolbar above a frame that stacks five
 * screens, with a drawer sliding in from the start edge. Drawer clicks go to the presenter, which
 * answers through the view methods here. Screen methods show one stacked view and hide the rest,
 * while other items start their own activities. The position field records the shown screen by
 * drawer id and feeds onResume, onRestart and the date title. Help desks handed over by the
 * presenter feed both the chat items and the help menu's bottom sheet.
 */
package com.teltezo.claimit.presentation.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.snackbar.Snackbar;
import com.teltezo.claimit.R;
import com.teltezo.claimit.framework.api.entity.HelpDeskModel;
import com.teltezo.claimit.framework.api.entity.Token;
import com.teltezo.claimit.framework.persistance.local.DrawerItem;
import com.teltezo.claimit.presentation.App;
import com.teltezo.claimit.presentation.BaseActivity;
import com.teltezo.claimit.presentation.chatbot.ChatActivity;
import com.teltezo.claimit.presentation.common.utils.LocaleHelper;
import com.teltezo.claimit.presentation.common.utils.Utils;
import com.teltezo.claimit.presentation.dashboard.DashboardView;
import com.teltezo.claimit.presentation.drawer.DrawerView;
import com.teltezo.claimit.presentation.help.HelpBottomSheetDialog;
import com.teltezo.claimit.presentation.login.LoginActivity;
import com.teltezo.claimit.presentation.profile.ProfileFragment;
import com.teltezo.claimit.presentation.settings.SettingsView;
import com.teltezo.claimit.presentation.sign_ecrf.SignedDocView;
import com.teltezo.claimit.presentation.study_content.StudyContentActivity;
import com.teltezo.claimit.presentation.tasks.TasksView;
import com.teltezo.claimit.presentation.withdrawconsent.WithdrawActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.joda.time.LocalDate;

/**
 * Main screen after login: a toolbar, the drawer, and one screen at a time (dashboard, pending
 * tasks, profile, settings, signed documents). Drawer items that are not screens open their own
 * activities.
 */
public class MainActivity extends BaseActivity implements MainContract.View, DrawerView.DrawerViewItemSelectedListener,
        DashboardView.DashboardViewListener, TasksView.TaskViewListener {
    /**
     * Drawer item ids, as the drawer gives them.
     */
    private static final int DASHBOARD = 0;
    /**
     * The values must match the drawer's item ids, because onItemSelected switches on
     * item.getId(). The five screen ids also serve as position values.
     */
    private static final int PENDING_TASKS = 1;
    private static final int PROFILE = 2;
    private static final int SIGNED_ECRF = 3;
    private static final int CHAT_WITH_STUDY = 4;
    private static final int CHAT_WITH_IT_HELP = 5;
    private static final int SETTINGS = 6;
    private static final int LOGOUT = 7;
    private static final int WITHDRAW_CONSENT = 8;
    private static final int STUDY_CONTENT = 9;
    /**
     * Help-desk ids (the server's coordinator types) of the two chats the drawer opens.
     */
    private static final String IT_HELP_DESK = "1";
    /**
     * Compared as text with String.valueOf of each help desk's numeric ID.
     */
    private static final String STUDY_COORDINATOR = "2";

    @Inject
    MainContract.Presenter presenter;

    private DrawerLayout drawerLayout;
    private Toolbar toolbar;
    private DrawerView drawerView;
    private DashboardView dashboardView;
    private TasksView tasksView;
    private FrameLayout profileContainer;
    private SettingsView settingsView;
    private SignedDocView signedDocView;
    /**
     * The order here is independent of the drawer ids: settingsView sits at index 3 but has id
     * SETTINGS, 6.
     */
    private View[] screens;
    /**
     * Starts at DASHBOARD, and only showScreen changes it. Activities opened from the drawer leave
     * it as it was.
     */
    private int position = DASHBOARD;
    /**
     * Generated like the screens' container id, so that the menu item's view cannot take it.
     */
    private final int helpMenuId = View.generateViewId();
    /**
     * Read only by onCreateOptionsMenu, so changing it takes effect only after the menu is
     * rebuilt.
     */
    private boolean showHelpMenu;
    /**
     * Starts empty, so chat items open nothing and the help sheet lists nothing until
     * setHelpDeskItems stores the presenter's list. That list is kept as given.
     */
    private List<HelpDeskModel> helpDeskItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The whole view hierarchy is built here in code, with no layout resource.
        toolbar = new Toolbar(this);
        // The screens are built with this activity as their context: they cast it back.
        dashboardView = new DashboardView(this);
        tasksView = new TasksView(this);
        profileContainer = new FrameLayout(this);
        // The container needs an id so that showProfile can find and add the profile fragment by
        // that id.
        profileContainer.setId(View.generateViewId());
        settingsView = new SettingsView(this);
        signedDocView = new SignedDocView(this);
        screens = new View[]{dashboardView, tasksView, profileContainer, settingsView, signedDocView};
        FrameLayout container = new FrameLayout(this);
        // Every screen starts hidden and stacked full-size in one frame. A screen appears only
        // when a show method picks it through showScreen.
        for (View screen : screens) {
            screen.setVisibility(View.GONE);
            container.addView(screen, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // A height of 0 with weight 1 makes the frame take all the height the toolbar leaves.
        content.addView(container, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        drawerView = new DrawerView(this);
        drawerView.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        drawerLayout = new DrawerLayout(this);
        drawerLayout.addView(content, new DrawerLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The drawer is 280 dp wide, converted to pixels by density: a density of 2.0 gives 560 px
        // and 1.5 gives 420 px.
        drawerLayout.addView(drawerView, new DrawerLayout.LayoutParams(Math.round(280 * getResources().getDisplayMetrics().density),
                ViewGroup.LayoutParams.MATCH_PARENT, GravityCompat.START));
        setContentView(drawerLayout);

        // Making the toolbar the action bar is what routes onCreateOptionsMenu's help item into
        // it.
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(new DrawerArrowDrawable(this));
        // The arrow icon only opens the drawer. Item handlers close it again.
        toolbar.setNavigationOnClickListener(v -> drawerLayout.openDrawer(GravityCompat.START));

        // The dashboard's first sync reports back through its listener, so it is set before the
        // dashboard is shown.
        dashboardView.setListener(this);
        tasksView.setListener(this);
        settingsView.setupFragmentManager(getSupportFragmentManager());
        // Hands the signed-document screen the originalContext field held by this activity.
        signedDocView.setOriginalContext(originalContext);

        // All four presenter calls run after the listeners are set, so any answer they trigger
        // finds the screens wired. onDashboardClick comes last, after the menu and locale are set
        // up.
        presenter.onCreate();
        presenter.initMenu();
        presenter.changeLocale();
        presenter.onDashboardClick();
        // The stage logs kept from earlier sessions go out once the participant is in.
        App.startStageLogService();
    }

    @Override
    protected void injectView() {
        // Fills the @Inject presenter field through a subcomponent that receives this activity via
        // MainModule. The presenter must be set before onCreate's presenter calls.
        App.getAppComponent().plus(new MainModule(this)).inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the shown screen's drawer id, with an empty title, on every return to the
        // foreground.
        presenter.onResume(position, "");
    }

    /**
     * Back from another screen (a task, say), the dashboard's list is brought up to date.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // Other screens are left as they were. Only the dashboard list is refreshed on restart.
        if (position == DASHBOARD) {
            dashboardView.updateList();
        }
    }

    private void showScreen(int position, View screen) {
        this.position = position;
        for (View view : screens) {
            // Views are matched by identity, so exactly the one passed becomes VISIBLE. A view
            // outside screens would leave all of them hidden.
            view.setVisibility(view == screen ? View.VISIBLE : View.GONE);
        }
        // Every screen switch also closes the drawer, whichever way it was triggered.
        drawerLayout.closeDrawer(GravityCompat.START);
    }

    private void showScreen(int position, View screen, int titleId) {
        showScreen(position, screen);
        // The resource string serves as a key for Utils.getStringKeyValue, which returns the text
        // shown.
        toolbar.setTitle(Utils.getStringKeyValue(this, getString(titleId)));
    }

    private void showMessage(String text) {
        // Anchored to the activity's root content view, so the snackbar shows whichever screen is
        // visible.
        Utils.showSnackBar(findViewById(android.R.id.content), text, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showDashboard() {
        // No title is set here. The dashboard's date arrives later through dateChanged and
        // setTitleDate.
        showScreen(DASHBOARD, dashboardView);
    }

    @Override
    public void setTitleDate(String title) {
        // A date title that arrives while another screen is shown is dropped, so it cannot
        // overwrite that screen's title.
        if (position == DASHBOARD) {
            toolbar.setTitle(title);
        }
    }

    /**
     * The drawer shows the participant's details itself; here it gets its listener.
     */
    @Override
    public void setDrawer(String name, String email) {
        // The name and email are ignored. Only the listener is set, and drawer clicks reach
        // onItemSelected after this call.
        drawerView.setListener(this);
    }

    @Override
    public void showPendingTasks() {
        showScreen(PENDING_TASKS, tasksView, R.string.drawer_pending_tasks);
    }

    @Override
    public void showProfile() {
        // The fragment is added only once. commitNow attaches it at once, before the container is
        // shown, and later calls reuse it.
        if (getSupportFragmentManager().findFragmentById(profileContainer.getId()) == null) {
            getSupportFragmentManager().beginTransaction().add(profileContainer.getId(), new ProfileFragment()).commitNow();
        }
        showScreen(PROFILE, profileContainer, R.string.drawer_profile);
    }

    @Override
    public void showStudyContent() {
        // Not a stacked screen, so position stays as it was.
        drawerLayout.closeDrawer(GravityCompat.START);
        startActivity(new Intent(this, StudyContentActivity.class));
    }

    /**
     * The signed-document screen sets the title itself.
     */
    @Override
    public void showSignedDocScreen() {
        showScreen(SIGNED_ECRF, signedDocView);
    }

    @Override
    public void showHelpMenu(boolean visible) {
        // invalidateOptionsMenu makes the framework call onCreateOptionsMenu again with the new
        // flag.
        showHelpMenu = visible;
        invalidateOptionsMenu();
    }

    @Override
    public void setHelpDeskItems(List<HelpDeskModel> items) {
        helpDeskItems = items;
    }

    @Override
    public void navigateToWithdrawConsentActivity() {
        // Like study content, this opens an activity and leaves position unchanged.
        drawerLayout.closeDrawer(GravityCompat.START);
        startActivity(new Intent(this, WithdrawActivity.class));
    }

    /**
     * A login language other than the one applied (LocaleHelper keeps it as the default locale)
     * is applied by building the screen again.
     */
    @Override
    public void setLocale(Token token) {
        String language = token.getLanguage();
        // Underscores become hyphens so Locale.forLanguageTag can read the tag. For example,
        // "de_DE" becomes "de-DE" with language "de". If the default is "en", the two differ, so
        // the locale is set and the activity recreated. A null or empty language, or a matching
        // one, changes nothing.
        if (!TextUtils.isEmpty(language) && !Locale.forLanguageTag(language.replace('_', '-')).getLanguage()
                .equals(Locale.getDefault().getLanguage())) {
            LocaleHelper.setLocale(this, language);
            recreate();
        }
    }

    /**
     * Opens the chat with the stored help desk of that id; nothing opens without one.
     */
    @Override
    public void navigateToChatActivity(String coordinatorType) {
        drawerLayout.closeDrawer(GravityCompat.START);
        for (HelpDeskModel helpDeskModel : helpDeskItems) {
            // For example, a help desk with ID 2 gives "2" and matches STUDY_COORDINATOR. The
            // first match wins, and the loop returns so only one chat opens.
            if (String.valueOf(helpDeskModel.getHelpDeskID()).equals(coordinatorType)) {
                startActivity(new Intent(this, ChatActivity.class).putExtra("bundle", helpDeskModel));
                return;
            }
        }
    }

    @Override
    public void showSettings() {
        showScreen(SETTINGS, settingsView, R.string.drawer_settings);
    }

    @Override
    public void showConnectionError() {
        showMessage(Utils.getStringKeyValue(this, getString(R.string.error_internet)));
    }

    @Override
    public void navigateToLoginScreen() {
        Intent intent = new Intent(this, LoginActivity.class);
        // Clearing the task removes this activity from the back stack, so Back after logout cannot
        // return to the main screen. finish() ends this activity as well.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void showError(String message) {
        showMessage(message);
    }

    @Override
    public void onItemSelected(DrawerItem item, boolean trialHaveAttachments, boolean isTrialHasEIcDocumentFromInitialScreen) {
        // An id with no case is ignored. Screen items close the drawer through showScreen.
        switch (item.getId()) {
            case DASHBOARD:
                presenter.onDashboardClick();
                break;
            case PENDING_TASKS:
                presenter.onPendingTasksClick();
                break;
            case PROFILE:
                presenter.onProfileClick();
                break;
            case SIGNED_ECRF:
                presenter.onSignedeCRFClick();
                break;
            case CHAT_WITH_STUDY:
                presenter.onChatWithStudyClick(STUDY_COORDINATOR);
                break;
            case CHAT_WITH_IT_HELP:
                presenter.onChatWithITDeskClick(IT_HELP_DESK);
                break;
            case SETTINGS:
                presenter.onSettingClick();
                break;
            case LOGOUT:
                // Logout opens no screen here, so the drawer is closed directly.
                drawerLayout.closeDrawer(GravityCompat.START);
                presenter.onLogoutClick();
                break;
            case WITHDRAW_CONSENT:
                presenter.onWithdrawConsentClick();
                break;
            case STUDY_CONTENT:
                presenter.onStudyContentClick();
                break;
        }
    }

    @Override
    public void dateChanged(LocalDate date) {
        // The title uses the Joda pattern for a two-digit day, short month name and four-digit
        // year. The presenter receives both the date and that text.
        presenter.dateTitleReceived(date, date.toString("dd MMM yyyy"));
    }

    @Override
    public void refreshDrawer() {
        // Redraws the drawer's items in place.
        drawerView.updateDrawer();
    }

    /**
     * The dashboard and the task list show their retry message themselves.
     */
    @Override
    public void showRetryView() {
    }

    /**
     * Empty, like showRetryView.
     */
    @Override
    public void hideRetryView() {
    }

    @Override
    public void navigateToSignedDocument() {
        // Asks for the signed-document screen, then marks the matching drawer item by its
        // translated label so the drawer agrees with the screen.
        presenter.onSignedeCRFClick();
        drawerView.selectItem(Utils.getStringKeyValue(this, getString(R.string.drawer_eic_document)));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Help is added only while showHelpMenu is set. It always shows as a toolbar action.
        if (showHelpMenu) {
            menu.add(Menu.NONE, helpMenuId, Menu.NONE, Utils.getStringKeyValue(this, getString(R.string.help)))
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The bottom sheet receives the help-desk list held at the moment of the tap.
        if (item.getItemId() == helpMenuId) {
            HelpBottomSheetDialog dialog = new HelpBottomSheetDialog();
            dialog.setHelpDeskItems(helpDeskItems);
            dialog.show(getSupportFragmentManager(), dialog.getClass().getCanonicalName());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
