/*
 * Shows a message screen whose content comes from a Bundle placed under the "bundle" extra by
 * getCallingIntent. onCreate reads the title, button text, message, task id and flags from it,
 * then loads either a video URL or an HTML message into the web view, with {{name}} placeholders
 * filled from dynamic tags. Pressing OK either asks the presenter to complete the task straight
 * away, or hands the raw popup JSON to the presenter, which answers through showPopups. showPopups
 * walks a chain of dialogs whose outcomes may save dynamic tags. An UploadEvent closes the screen
 * on success and shows a toast on failure.
 */
package com.teltezo.claimit.presentation.displaymessage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.google.android.material.snackbar.Snackbar;
import com.teltezo.claimit.R;
import com.teltezo.claimit.WebActivity;
import com.teltezo.claimit.databinding.ActivityDisplayMessageBinding;
import com.teltezo.claimit.framework.api.entity.event.UploadEvent;
import com.teltezo.claimit.framework.api.entity.stagetask.PopupModel;
import com.teltezo.claimit.framework.persistance.db.DynamicTags;
import com.teltezo.claimit.presentation.App;
import com.teltezo.claimit.presentation.BaseActivity;
import com.teltezo.claimit.presentation.common.utils.AlertDialogUtils;
import com.teltezo.claimit.presentation.common.utils.NetworkUtil;
import com.teltezo.claimit.presentation.common.utils.Utils;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;

public class DisplayMessageActivity extends BaseActivity implements DisplayMessageContract.View,
    View.OnClickListener {

  /**
   * Set through DisplayMessageActivity_MembersInjector by the component built in injectView. It
   * must be set before onCreate's body runs, because onCreate calls it at once.
   */
  @Inject DisplayMessageContract.Presenter presenter;
  private ActivityDisplayMessageBinding binding;
  /**
   * Primary key of the task taken from the bundle; it is passed to every completion call and
   * stamped on saved tags.
   */
  private long id;
  /**
   * Message text from the bundle; setCompletionMessage later overwrites it, but the web view is
   * loaded from the value present during onCreate.
   */
  private String msg;
  /**
   * Stays null unless the bundle carries a non-zero "millis".
   */
  private DateTime dateTime;
  /**
   * Raw popup JSON; defaults to "" so that an empty value means OK completes the task directly.
   */
  private String popups;
  private String videoURL = null;
  /**
   * Chain of popups received from the presenter; popupPosition is the cursor managePopup advances
   * through it.
   */
  private List<PopupModel> popupModelList;
  private int popupPosition;

  /**
   * The bundle must carry a non-null "title", because onCreate calls title.contains on both the
   * EULA and non-EULA paths.
   */
  public static Intent getCallingIntent(Context context, Bundle bundle) {

    Intent callingIntent = new Intent(context, DisplayMessageActivity.class);

    callingIntent.putExtra("bundle", bundle);

    return callingIntent;
  }

  @Override protected void injectView() {
    (App.getAppComponent().plus(new DisplayMessageModule(this))).inject(this);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityDisplayMessageBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    setSupportActionBar(binding.toolbar.toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    Bundle bundle = getIntent().getBundleExtra("bundle");

    popups = bundle.getString("POPUP_JSON", "");
    String title = bundle.getString("title");
    String text = bundle.getString("text");
    msg = bundle.getString("msg");
    id = bundle.getLong("id");
    String footerMsg = bundle.getString("footer_msg");
    boolean isEula = bundle.getBoolean("eula");
    boolean hasVideo = bundle.getBoolean("has_video");
    boolean showFooterMsg = bundle.getBoolean("show_footer_text");

    // The URL is resolved through Utils.getStringKeyValue, and only when the key is present, so
    // videoURL stays null otherwise.
    if (bundle.getString("video_url") != null) {
      videoURL =
          Utils.getStringKeyValue(this, bundle.getString("video_url"));
    }

    // Any reply from the presenter arrives via setCompletionMessage, which only updates msg; it
    // does not reload the web view.
    presenter.checkCompletionMessage(msg, id);

    binding.webView.setMixedContentAllowed(true);
    binding.webView.setWebChromeClient(new MyChrome());

    // On the non-EULA path, title, button text and message are treated as keys resolved by
    // Utils.getStringKeyValue. The EULA path shows them as literal text.
    if (!isEula) {
      binding.linearHelp.setVisibility(presenter.isStudyCoordinator() ? View.VISIBLE : View.GONE);
      // The video is used only when has_video is set and the resolved URL is non-empty; otherwise
      // the HTML message is shown.
      if (hasVideo && !TextUtils.isEmpty(videoURL)) {
        binding.webView.loadUrl(videoURL);
      } else {
        // Order matters: the key is resolved first, then font sizes are replaced, then {{name}}
        // placeholders are substituted.
        binding.webView.loadHtml(getTextForDynamicTag(Utils.replaceFontSize(Utils.getStringKeyValue(
            getApplicationContext(), msg))));
      }
      setTitle(Utils.getStringKeyValue(this, title));
      binding.btnOk.setText(Utils.getStringKeyValue(getApplicationContext(), text));
      binding.tvEulaMsg.setVisibility(title.contains("End-User") ? View.VISIBLE : View.GONE);
    } else {
      setTitle(title);
      binding.webView.loadHtml(msg);
      binding.btnOk.setText(text);
    }

    // The study overview text is set before the footer block, so when show_footer_text is also
    // set, footer_msg replaces it.
    if (title.contains("Study Overview")) {
      binding.tvEulaMsg.setVisibility(View.VISIBLE);
      binding.tvEulaMsg.setText(
          Html.fromHtml(Utils.getStringKeyValue(this, getString(R.string.study_overview_msg))));
    }

    if (showFooterMsg) {
      binding.tvEulaMsg.setVisibility(View.VISIBLE);
      binding.tvEulaMsg.setText(
          Html.fromHtml(Utils.getStringKeyValue(getApplicationContext(), footerMsg)));
    }

    // Beige is used only when the footer is visible and holds non-blank text; a visible but blank
    // footer still gets white.
    if (binding.tvEulaMsg.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(
        binding.tvEulaMsg.getText().toString().trim())) {
      binding.llButtonView.setBackgroundColor(getResources().getColor(R.color.color_beige));
    } else {
      binding.llButtonView.setBackgroundColor(getResources().getColor(R.color.white));
    }

    // The "show_button" flag defaults to true, so the OK button is hidden only when the flag is
    // explicitly false.
    if (!bundle.getBoolean("show_button", true)) {
      binding.btnOk.setVisibility(View.GONE);
    }

    // A missing "millis" reads as 0, which leaves dateTime null for the completion call.
    long millis = bundle.getLong("millis", 0);
    if (millis != 0) {
      dateTime = new DateTime(millis);
    }

    // Both overloads return true, so the web view never navigates by itself. tel: links open the
    // dialer, links starting with "https" open WebActivity with "open" set, and any other scheme,
    // http included, is ignored.
    binding.webView.setWebViewClient(new WebViewClient() {
      // For API 24 and above
      @Override public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri url = request.getUrl();
        if (url.toString().startsWith("tel:")) {
          Intent intent = new Intent(Intent.ACTION_DIAL, url);
          startActivity(intent);
        } else if (url.toString().startsWith("https")) {
          Intent intent = WebActivity.getCallingIntent(DisplayMessageActivity.this, url.toString());
          intent.putExtra("open", true);
          startActivity(intent);
        }
        return true;
      }

      // For API 23 and below
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("tel:")) {
          Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
          startActivity(intent);
        } else if (url.startsWith("https")) {
          Intent intent = WebActivity.getCallingIntent(DisplayMessageActivity.this, url);
          intent.putExtra("open", true);
          startActivity(intent);
        }
        return true;
      }
    });

    binding.tvNeedHelp.setText(
        Html.fromHtml(Utils.getFormattedString(this, getString(R.string.need_help))));
    binding.btnOk.setOnClickListener(this);
    binding.linearHelp.setOnClickListener(this);
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // State is saved and restored only while the web view is on screen.
    if (binding.webView.isShown()) {
      binding.webView.saveState(outState);
    }
  }

  @Override
  protected void onRestoreInstanceState(Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);
    if (binding.webView.isShown()) {
      binding.webView.restoreState(savedInstanceState);
    }
  }

  @Override public void onClick(View view) {

    // With no popup JSON the task completes at once; otherwise the presenter parses the JSON and
    // is expected to answer through showPopups.
    if (view.equals(binding.btnOk)) {
      if (TextUtils.isEmpty(popups)) {
        presenter.onButtonClick(id, dateTime);
      } else {
        presenter.showPopups(popups);
      }
    } else if (view.equals(binding.linearHelp)) {

      App.openChatActivity(this);
    }
  }

  /**
   * When online, the service is started and the screen stays open until an UploadEvent arrives.
   * When offline, a sync is flagged and the screen closes immediately.
   */
  @Override public void navigateToMain() {

    if (NetworkUtil.isNetworkConnected(this)) {
      startService();
    } else {
      presenter.needToSync(true);
      finish();
    }
  }

  @Override
  public void showPopups(List<PopupModel> popupModels) {
    // An empty list behaves like having no popups: the task completes directly.
    if (!popupModels.isEmpty()) {
      popupModelList = popupModels;
      popupPosition = 0;
      managePopup(PopupModel.dependencyStage.NONE);
    } else {
      presenter.onButtonClick(id, dateTime);
    }
  }

  @Override
  public void showError(String e) {
    Utils.showSnackBar(findViewById(android.R.id.content), e, Snackbar.LENGTH_SHORT).show();
  }

  @Override
  public void setCompletionMessage(String msg) {
    this.msg = msg;
  }

  /**
   * A popup is shown when its dependency state is null, or when it matches the outcome of the
   * previous dialog, compared case-insensitively by toString; non-matching popups are skipped. For
   * example, with [A:NONE, B:SUCCESS, C:FAILURE], starting with NONE shows A. Failure on A moves
   * on with FAILURE, skips B and shows C. Once the cursor passes the end, nothing is shown and no
   * completion is requested.
   */
  private void managePopup(PopupModel.dependencyStage dependendency) {

    if (popupModelList.size() > popupPosition) {
      final PopupModel popup = popupModelList.get(popupPosition);

      if (popup.getDependencyState() != null) {
        if (popup.getDependencyState().toString().equalsIgnoreCase(dependendency.toString())) {
          showPopup(popup);
        } else {
          this.popupPosition++;
          managePopup(dependendency);
        }
      } else {
        showPopup(popup);
      }
    }
  }

  /**
   * A two-button dialog is used when failure button text exists. A button completes the task when
   * the popup has a dynamic tag or taskCompletion equals that button's outcome; otherwise it
   * advances the chain with that outcome. taskCompletion must be non-null whenever there is no
   * dynamic tag.
   */
  private void showPopup(final PopupModel popupModel) {

    String taskCompletion = popupModel.getTaskCompletion();
    if (!TextUtils.isEmpty(popupModel.getFailureButton())) {
      AlertDialogUtils.showMultiButtonAlertDialog(this,
          Utils.getStringKeyValue(getApplicationContext(), popupModel.getSuccessButton()),
          Utils.getStringKeyValue(getApplicationContext(), popupModel.getFailureButton()), Utils.getStringKeyValue(getApplicationContext(), popupModel.getTitle()),
          Utils.getStringKeyValue(getApplicationContext(), popupModel.getBody()), (dialog, which) -> {
            dialog.dismiss();
            if (!TextUtils.isEmpty(popupModel.getDynamicTag())
                || taskCompletion.equalsIgnoreCase("success")) {
              saveTag(popupModel, "success");
              presenter.onButtonClick(id, dateTime);
            } else {
              popupPosition++;
              managePopup(PopupModel.dependencyStage.SUCCESS);
            }
          }, (dialog, which) -> {
            dialog.dismiss();
            if (!TextUtils.isEmpty(popupModel.getDynamicTag())
                || taskCompletion.equalsIgnoreCase("failure")) {
              saveTag(popupModel, "failure");
              presenter.onButtonClick(id, dateTime);
            } else {
              popupPosition++;
              managePopup(PopupModel.dependencyStage.FAILURE);
            }
          }).show();
    } else {
      // The single-button dialog never completes the task or saves a tag; it always advances with
      // SUCCESS.
      AlertDialogUtils.showSingleButtonAlertDialog(this,
          Utils.getStringKeyValue(getApplicationContext(), popupModel.getSuccessButton()), Utils.getStringKeyValue(getApplicationContext(), popupModel.getTitle()),
          Utils.getStringKeyValue(getApplicationContext(), popupModel.getBody()), (dialog, which) -> {
            dialog.dismiss();
            popupPosition++;
            managePopup(PopupModel.dependencyStage.SUCCESS);
          }).show();
    }
  }

  /**
   * Does nothing without a dynamic tag. Otherwise it stores the outcome word ("success" or
   * "failure") as the tag value, keyed by this task id and the current time.
   */
  private void saveTag(PopupModel model, String key) {

    if (TextUtils.isEmpty(model.getDynamicTag())) {

      return;
    }
    DynamicTags tag = new DynamicTags();
    tag.setDynamicVariable(model.getDynamicTag());
    tag.setValue(key);
    tag.setTaskID(id);
    tag.setTimestamp(new DateTime());

    presenter.onSaveDynamicTag(tag);
  }

  /**
   * Progress is hidden in both cases; on failure the error is toasted and the screen stays open
   * for another try.
   */
  @Override
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(UploadEvent event) {
    hideProgress();
    if (!event.success) {
      Utils.showToast(this, event.error);
    } else {
      finish();
    }
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {

    int id = item.getItemId();
    if (id == android.R.id.home) {
      onBackPressed();
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * Shows full-screen web video by laying the custom view over the whole decor view, and restores
   * the window when the video is hidden.
   */
  private class MyChrome extends WebChromeClient {

    private View mCustomView;
    private WebChromeClient.CustomViewCallback mCustomViewCallback;
    private int mOriginalSystemUiVisibility;
    private int mOriginalOrientation;

    MyChrome() {
    }

    /**
     * The poster is decoded only while a custom view is showing; otherwise null is returned.
     */
    public Bitmap getDefaultVideoPoster() {
      if (mCustomView == null) {
        return null;
      }
      return BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.video_poster);
    }

    /**
     * Restores the system UI flags and orientation saved in onShowCustomView, then notifies the
     * callback. It assumes a show has happened first, because it dereferences mCustomViewCallback.
     */
    public void onHideCustomView() {
      ((FrameLayout) getWindow().getDecorView()).removeView(this.mCustomView);
      this.mCustomView = null;
      getWindow().getDecorView().setSystemUiVisibility(this.mOriginalSystemUiVisibility);
      setRequestedOrientation(this.mOriginalOrientation);
      this.mCustomViewCallback.onCustomViewHidden();
      this.mCustomViewCallback = null;
    }

    public void onShowCustomView(View paramView, WebChromeClient.CustomViewCallback paramCustomViewCallback) {
      // A second show request while one is active hides the current view and ignores the new one.
      if (this.mCustomView != null) {
        onHideCustomView();
        return;
      }
      this.mCustomView = paramView;
      // Saved before the flags are changed so that onHideCustomView can put them back.
      this.mOriginalSystemUiVisibility = getWindow().getDecorView().getSystemUiVisibility();
      this.mOriginalOrientation = getRequestedOrientation();
      this.mCustomViewCallback = paramCustomViewCallback;
      ((FrameLayout) getWindow().getDecorView()).addView(this.mCustomView,
          new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
              FrameLayout.LayoutParams.MATCH_PARENT));
      getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
          | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
          | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
          | View.SYSTEM_UI_FLAG_IMMERSIVE);
    }
  }

  @Override protected void onDestroy() {

    // The web view is torn down before the activity's own destruction.
    binding.webView.onDestroy();
    super.onDestroy();
  }

  @Override public void onPause() {

    binding.webView.onPause();
    super.onPause();
  }

  @Override public void onResume() {
    super.onResume();
    binding.webView.onResume();
  }

  /**
   * Loops while the text still contains "{{" and a name can be extracted. A temporary tag takes
   * priority over the stored one, and a missing or empty value removes the placeholder. For
   * example, "Score {{pts}}" with a tag value of 5 becomes "Score 5", and with no tag it becomes
   * "Score ".
   */
  private String getTextForDynamicTag(String msg) {

    while (msg.contains("{{")) {
      String name = Utils.getDynamicVariableName(msg);
      if (TextUtils.isEmpty(name)) {
        break;
      }

      DynamicTags tag;
      if (Utils.getTempDynamicTag(name) != null) {
        tag = Utils.getTempDynamicTag(name);
      } else {
        tag = Utils.getDynamicTagValue(name);
      }

      if (tag != null && !TextUtils.isEmpty(tag.getValue())) {

        String value = tag.getValue();
        msg = msg.replace("{{" + name + "}}", value);
      } else {
        msg = msg.replace("{{" + name + "}}", "");
      }
    }
    return msg;
  }
}
