/*
 * Shows one chat thread in a RecyclerView and forwards each user action (send text, pick an image
 * attachment, delete, preview, download, call) to the injected presenter, which calls back through
 * the ChatContract.View methods to extend or replace the shared message list. onCreate picks the
 * mode. With a HelpDeskModel extra, the chat type and labels come from the model. Without one, the
 * screen shows screening-appointment details and uses chat type 3. Send, attachment and refresh
 * calls pass the id of the last message held, or null when the list is empty. EventBus chat
 * notifications with a matching coordinator type trigger a refresh, and upload events hide the
 * progress indicator.
 */
package com.teltezo.claimit.presentation.chatbot;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.MimeTypeMap;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.marlonlom.utilities.timeago.TimeAgo;
import com.google.android.material.snackbar.Snackbar;
import com.teltezo.claimit.R;
import com.teltezo.claimit.WebActivity;
import com.teltezo.claimit.databinding.ActivityChatMessageBinding;
import com.teltezo.claimit.databinding.ItemChatSenderBinding;
import com.teltezo.claimit.databinding.ItemReceiveMsgBinding;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.framework.api.entity.ErrorObj;
import com.teltezo.claimit.framework.api.entity.HelpDeskModel;
import com.teltezo.claimit.framework.api.entity.Message;
import com.teltezo.claimit.framework.api.entity.Token;
import com.teltezo.claimit.framework.api.entity.event.EventTypeNotification;
import com.teltezo.claimit.framework.api.entity.event.UploadEvent;
import com.teltezo.claimit.framework.notifications.DownloadFileService;
import com.teltezo.claimit.presentation.App;
import com.teltezo.claimit.presentation.BaseActivity;
import com.teltezo.claimit.presentation.chatbot.call.CallActivity;
import com.teltezo.claimit.presentation.common.utils.Utils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;

public class ChatActivity extends BaseActivity implements ChatContract.View, View.OnClickListener {

    /**
     * Set by ChatActivity_MembersInjector through injectView. onCreate already calls mPresenter
     * and reads repository, so injection has to happen before it runs.
     */
    @Inject
    ChatContract.Presenter mPresenter;
    @Inject
    ISettingsRepository repository;

    /**
     * Registered as a field initializer so the launcher exists before the activity starts, as the
     * Activity Result API requires. Only RESULT_OK with non-null data reaches handleResult, so a
     * cancelled picker does nothing.
     */
    ActivityResultLauncher<Intent> someActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), (ActivityResultCallback<ActivityResult>) result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            final Intent data = result.getData();

            if (data != null) {
                handleResult(data);
            }
        }
    });

    private ActivityChatMessageBinding binding;
    /**
     * The same list object is handed to ChatAdapter. setData and setDataAfterDelete change it in
     * place rather than reassigning it, and its last element's id serves as the last-message id
     * for send, attach and refresh calls.
     */
    private List<Message> data = new ArrayList<>();
    /**
     * Name shown on received messages in every chat type except 3.
     */
    private String adminName;
    private HelpDeskModel model;
    /**
     * Chat type passed on every presenter call and compared with a notification's coordinator
     * type. It is the model's help-desk id, or 3 in appointment mode.
     */
    private int currentType;
    /**
     * True only when no "bundle" extra was given. It selects the address placeholder rule and the
     * sync on back.
     */
    private boolean isScreenAppointment;
    private boolean isFromAppointment;

    /**
     * Builds the intent for appointment mode. It carries the booking id under "id" and no
     * "bundle", so onCreate takes its else branch. A null dateTime just leaves out the "millis"
     * extra.
     */
    public static Intent getCallingIntent(Context context, long stringId, DateTime dateTime) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("id", stringId);
        if (dateTime != null) {
            intent.putExtra("millis", dateTime.getMillis());
        }
        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChatMessageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Null when the activity was started without a "bundle" extra, for example through
        // getCallingIntent, and that null selects appointment mode below.
        model = getIntent().getParcelableExtra("bundle");

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(new ChatAdapter(data));

        // Trial ids 11 and 16 hide the info banner. getTrialID returns -1 when there is no token,
        // which keeps the banner visible.
        if (getTrialID() == 11 || getTrialID() == 16) {
            binding.tvChatInfo.setVisibility(View.GONE);
        }

        isFromAppointment = getIntent().getBooleanExtra("from_appointment", false);

        // Default call label, replaced at once when a model is present.
        binding.tvCall.setText(Utils.getStringKeyValue(this, getString(R.string.login)));
        if (model != null) {
            if (model.isHideCallButton()) {
                binding.tvCall.setVisibility(View.GONE);
            }

            binding.tvCall.setText(Utils.getStringKeyValue(this, model.getCallNowLabel()));
            binding.tvTitle.setText(Utils.getStringKeyValue(this, model.getChatTitle()));
            currentType = model.getHelpDeskID();
            adminName = Utils.getStringKeyValue(this, model.getCoordinatorTitle());
        } else {
            isScreenAppointment = true;

            // A booking id of 0, which is also the result of a missing extra, shows the fixed
            // screening title. Any other id asks the presenter for the title.
            long booking_id = getIntent().getLongExtra("id", 0);
            if (booking_id != 0) {
                mPresenter.fetchTitle(booking_id);
            } else {
                binding.tvTitle.setText(Utils.getStringKeyValue(this, getString(R.string.book_screening_appointment)));
            }

            int screeningID = mPresenter.fetchScreeningID();
            binding.tvCall.setVisibility(View.GONE);
            binding.tvScreeningID.setVisibility(View.VISIBLE);
            binding.tvScreeningID.setText(Utils.getStringKeyValue(this, getString(R.string.screening_id)) + " " + screeningID);
            binding.relativeLocation.setVisibility(View.VISIBLE);

            // Only the first stored location is shown. With an empty list, setViewText puts in the
            // placeholder address.
            if (!repository.getLocationsList().isEmpty()) {
                binding.tvResearchSite.setText(repository.getLocationsList().get(0).getLocationTitle());
                binding.tvLabAddress.setText(repository.getLocationsList().get(0).getLocationAddress());
            }

            binding.tvChatWithLabStaff.setVisibility(View.VISIBLE);
            adminName = Utils.getStringKeyValue(this, getString(R.string.chat_lab_staff));
            // ChatAdapter checks for type 3 to build receiver names from each message's admin
            // instead of using adminName.
            currentType = 3;
        }

        // First load with no last-message id. updateChat later repeats this call with the id of
        // the newest held message.
        mPresenter.onCreate(currentType, null);

        // The Enter key or the Done action runs the same path as tapping send. Returning false
        // lets the default editor handling run as well.
        binding.etChat.setOnEditorActionListener(
                (v, actionId, event) -> {
                    if (event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                        onClick(binding.imgSend);
                    }
                    return false;
                });

        binding.tvCall.setOnClickListener(this);
        binding.imgSend.setOnClickListener(this);
        binding.imgAttachment.setOnClickListener(this);
        binding.close.setOnClickListener(this);

        // This runs after the location branch above. It only puts the placeholder text in
        // tvLabAddress when no real address was set.
        setViewText();
    }

    /**
     * Hint and banner texts are set on every create in both modes.
     */
    private void setViewText() {
        binding.etChat.setHint(Utils.getStringKeyValue(this, getString(R.string.type_your_messages_here)));
        binding.tvChatInfo.setText(Utils.getStringKeyValue(this, getString(R.string.chat_info_msg)));
        if (!isScreenAppointment || repository.getLocationsList().isEmpty()) {
            binding.tvLabAddress.setText(Utils.getStringKeyValue(this, getString(R.string.dummy_location)));
        }
    }

    /**
     * Parses the trial id from the stored token as an int. It returns -1 when no token is stored.
     */
    private int getTrialID() {
        Token token = repository.getToken();
        if (token != null) {
            return Integer.parseInt(token.getTrialID());
        }
        return -1;
    }


    @Override
    protected void injectView() {
        // Builds a ChatModule around this view and fills mPresenter and repository.
        App.getAppComponent().plus(new ChatModule(this)).inject(this);
    }

    /**
     * Requests both storage permissions as one combined result. On Android 13 (TIRAMISU) and later
     * the picker opens whatever the result. A denial with rationale shows a long Snackbar whose OK
     * action calls this method again. A denial without rationale below Android 13 shows nothing.
     */
    @Override
    public void requestPermissions() {
        RxPermissions rxPermissions = new RxPermissions(this);

        rxPermissions.requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(permission -> {
                    if (permission.granted || Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        pickAttachment();
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        final Snackbar snackbar = Utils.showSnackBar(findViewById(android.R.id.content), Utils.getStringKeyValue(this, getString(R.string.allow_storage_permission)), Snackbar.LENGTH_LONG)
                                .setAction(Utils.getStringKeyValue(this, getString(R.string.ok_uppercase)), view -> requestPermissions());

                        // Lets a long rationale text wrap to as many as five lines instead of
                        // being cut short.
                        TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
                        textView.setMaxLines(5);
                        snackbar.show();
                    }
                });
    }

    /**
     * The picker accepts any MIME type, and handleResult then rejects everything that is not an
     * image.
     */
    private void pickAttachment() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");

        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
        someActivityResultLauncher.launch(intent);
    }

    /**
     * Resolves the MIME type of the picked content URI and gives the presenter an open stream, the
     * type and the last message id. A null URI shows a "path not found" Snackbar. A type without
     * "image", for example "application/pdf", shows a Snackbar whose text starts with that type
     * string.
     */
    private void handleResult(Intent data) {

        Uri uri = data.getData();
        if (uri == null) {
            Utils.showSnackBar(findViewById(android.R.id.content), Utils.getStringKeyValue(this, getString(R.string.file_path_not_found)), Snackbar.LENGTH_SHORT).show();
            return;
        }

        InputStream inputStream;
        String lastMsgID = null;

        // The newest message is the last element, because setData appends. The id stays null when
        // nothing is loaded.
        if (this.data != null && !this.data.isEmpty())
            lastMsgID = String.valueOf(this.data.get(this.data.size() - 1).getId());

        String type = getContentResolver().getType(uri);

        // only image attachments are accepted
        if (!TextUtils.isEmpty(type) && type.contains("image")) {
            try {

                // The stream is not closed here. It is handed to the presenter together with an
                // empty text argument.
                inputStream = getContentResolver().openInputStream(uri);

                mPresenter.onAttachment(currentType, "", inputStream, lastMsgID, type);
            } catch (FileNotFoundException e) {
                Log.getStackTraceString(e);
            }
        } else {
            Snackbar snackbar = Utils.showSnackBar(findViewById(android.R.id.content), type + Utils.getStringKeyValue(this, getString(R.string.image_file_vald_msg)), Snackbar.LENGTH_LONG);
            snackbar.show();
        }
    }


    /**
     * Maps the URL's file extension to a MIME type through the platform table, so ".../report.pdf"
     * gives "application/pdf". It returns null when there is no extension or the extension is
     * unknown.
     */
    private String getMimeType(String url) {
        String type = null;
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension != null) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        return type;
    }

    /**
     * Only appointment chats that were not opened from an appointment screen ask the presenter to
     * sync before closing. The close button also comes through here.
     */
    @Override
    public void onBackPressed() {
        if (isScreenAppointment && !isFromAppointment) {
            mPresenter.needToSync(true);
        }

        super.onBackPressed();
    }

    /**
     * Appends rather than replaces, so the presenter can deliver only newer messages. It clears
     * the input box, redraws the whole list and scrolls to the newest entry.
     */
    @Override
    public void setData(List<Message> data) {
        binding.etChat.setText("");
        this.data.addAll(data);
        Objects.requireNonNull(binding.recyclerView.getAdapter()).notifyDataSetChanged();
        if (!this.data.isEmpty())
            binding.recyclerView.smoothScrollToPosition(this.data.size() - 1);
    }

    /**
     * Replaces the contents of the same list object that the adapter holds, so a removed message
     * disappears after the full redraw.
     */
    @Override
    public void setDataAfterDelete(List<Message> data) {
        binding.etChat.setText("");
        this.data.clear();
        this.data.addAll(data);
        Objects.requireNonNull(binding.recyclerView.getAdapter()).notifyDataSetChanged();
        if (!this.data.isEmpty())
            binding.recyclerView.smoothScrollToPosition(this.data.size() - 1);
    }



    /**
     * Joins all error messages with no separator into one indefinite Snackbar. The Snackbar stays
     * until its OK action is tapped, and the empty action just lets it dismiss.
     */
    @Override
    public void showError(List<ErrorObj> errorObjs) {
        StringBuilder message = new StringBuilder();
        for (ErrorObj object : errorObjs) {
            message.append(object.getMessage());
        }
        Snackbar.make(findViewById(android.R.id.content), message.toString(), Snackbar.LENGTH_INDEFINITE)
                .setAction(Utils.getStringKeyValue(this, getString(R.string.ok_uppercase)), view -> {
                }).show();
    }

    @Override
    public void showErrorMsg(String message) {
        Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showSizeErrorMsg() {
        Snackbar.make(findViewById(android.R.id.content), Utils.getStringKeyValue(this, getString(R.string.size_error)), Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Opens the attachment URL in WebActivity, together with the MIME type taken from its
     * extension. That type may be null.
     */
    @Override
    public void showPreviewScreen(String url) {
        Intent intent = new Intent(this, WebActivity.class);
        String type = getMimeType(url);
        intent.putExtra("url", url);
        intent.putExtra("open", true);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    /**
     * Cancels the system notification with this id, then repeats the initial load, passing the
     * newest held message id.
     */
    @Override
    public void updateChat(int notificationID) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancel(notificationID);
        }

        String lastMsgID = null;

        if (data != null && !data.isEmpty())
            lastMsgID = String.valueOf(data.get(data.size() - 1).getId());

        mPresenter.onCreate(currentType, lastMsgID);

    }

    @Override
    public void setTaskTitle(String title) {
        binding.tvTitle.setText(Utils.getStringKeyValue(this, title));
    }

    /**
     * After the storage permission is granted, or at once on Android 13 and later, starts
     * DownloadFileService with the last URL path segment as the file name and
     * Environment.DIRECTORY_DOWNLOADS as the directory. For example ".../files/a.png" gives
     * "a.png". A denial does nothing.
     */
    @Override
    public void attachmentDownload(String url) {
        RxPermissions rxPermissions = new RxPermissions(this);

        rxPermissions.requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(permission -> {
                    if (permission.granted || Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        String[] split = url.split("/");

                        startService(DownloadFileService.getDownloadService(this, split[split.length - 1], url, Environment.DIRECTORY_DOWNLOADS));
                    }
                });
    }

    @Override
    public void showErrorSomethingWentWrong() {
        Snackbar.make(findViewById(android.R.id.content), Utils.getStringKeyValue(this, getString(R.string.error_something_went_wrong)), Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showErrorCheckNetwork() {
        Snackbar.make(findViewById(android.R.id.content), Utils.getStringKeyValue(this, getString(R.string.error_network)), Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showErrorUnauthorized() {

    }

    /**
     * EventBus delivers this on the main thread. Progress is always hidden, and a toast appears
     * only for a failed upload.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UploadEvent event) {
        hideProgress();

        if (!event.success) {
            Utils.showToast(this, event.error);
        }
    }

    @Override
    public void showAPIError(Throwable throwable) {
        Snackbar snackbar = Utils.showSnackBar(findViewById(android.R.id.content), throwable.getLocalizedMessage(), Snackbar.LENGTH_SHORT);

        snackbar.show();
    }

    /**
     * Only "chat" notifications, matched without regard to case, whose coordinator type equals
     * currentType refresh this screen. mCoordinatorType must parse as an int.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventTypeNotification event) {
        if (event.mNotificationType.equalsIgnoreCase("chat")) {

            if (currentType == Integer.parseInt(event.mCoordinatorType)) {
                updateChat(event.mNotificationID);
            }
        }
    }

    @Override
    protected void onPause() {
        // Hides the soft keyboard before the activity leaves the foreground.
        Utils.hideKeyboard(this, binding.etChat);
        super.onPause();
    }

    @Override
    public void onClick(View v) {
        // Passes the model, which is null in appointment mode. In that mode the call button is
        // hidden.
        if (v.equals(binding.tvCall)) {
            Intent intent = new Intent(this, CallActivity.class);
            intent.putExtra("bundle", model);
            startActivity(intent);
        } else if (v.equals(binding.imgSend)) {
            // Blank input is ignored. The box is cleared only in setData and setDataAfterDelete,
            // not when sending.
            if (!TextUtils.isEmpty(Utils.getText(binding.etChat))) {

                String lastMsgID = null;
                if (data != null && !data.isEmpty())
                    lastMsgID = String.valueOf(data.get(data.size() - 1).getId());

                mPresenter.onSend(currentType, Utils.getText(binding.etChat), null, lastMsgID);
            }
        } else if (v.equals(binding.imgAttachment)) {
            mPresenter.onAddAttachment();
        } else if (v.equals(binding.close)) {
            onBackPressed();
        }
    }

    /**
     * Rows with an empty admin id use the sender layout, and all other rows use the receiver
     * layout. Each layout switches between a text block and an attachment block.
     */
    class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private static final int TYPE_SENDER = 0;
        private static final int TYPE_RECEIVER = 1;

        private List<Message> mMessageList;

        ChatAdapter(List<Message> dataList) {
            this.mMessageList = dataList;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder viewHolder = null;

            if (viewType == TYPE_SENDER) {
                ItemChatSenderBinding binding = ItemChatSenderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                viewHolder = new SenderViewHolder(binding);
            } else {
                ItemReceiveMsgBinding binding = ItemReceiveMsgBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                viewHolder = new ReceiverViewHolder(binding);
            }

            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Sender rows take one of three states, checked in this order: a deleted placeholder,
            // an attachment row when the message text is empty, or plain text. Each state shows
            // the time as a relative "time ago" from the local creation time.
            Message messageModel = mMessageList.get(position);

            switch (holder.getItemViewType()) {
                case TYPE_SENDER:
                    SenderViewHolder senderHolder = (SenderViewHolder) holder;

                    if (messageModel.getDeletedAt() != null) {

                        senderHolder.itemChatSenderBinding.linearMsg.setVisibility(View.VISIBLE);
                        senderHolder.itemChatSenderBinding.linearAttach.setVisibility(View.GONE);

                        senderHolder.itemChatSenderBinding.tvMsg.setText(Utils.getStringKeyValue(ChatActivity.this, getString(R.string.deleted_msg)));
                        senderHolder.itemChatSenderBinding.tvTime.setText(TimeAgo.using(Utils.convertToLocal(messageModel.getCreatedAt(), true).getMillis()));

                    } else if (TextUtils.isEmpty(messageModel.getMessage())) {

                        senderHolder.itemChatSenderBinding.linearAttach.setVisibility(View.VISIBLE);
                        senderHolder.itemChatSenderBinding.linearMsg.setVisibility(View.GONE);

                        // The file name is the last "/"-separated segment, so
                        // "uploads/chat/scan.jpg" shows "scan.jpg".
                        String[] split = messageModel.getAttachment().split("/");
                        senderHolder.itemChatSenderBinding.tvFileName.setText(split[split.length - 1]);
                        senderHolder.itemChatSenderBinding.tvTimeAttachment.setText(TimeAgo.using(Utils.convertToLocal(messageModel.getCreatedAt(), true).getMillis()));
                        senderHolder.itemChatSenderBinding.tvDownload.setText(Utils.getStringKeyValue(ChatActivity.this, getString(R.string.download)));
                    } else {
                        senderHolder.itemChatSenderBinding.linearMsg.setVisibility(View.VISIBLE);
                        senderHolder.itemChatSenderBinding.linearAttach.setVisibility(View.GONE);

                        senderHolder.itemChatSenderBinding.tvMsg.setText(messageModel.getMessage());
                        senderHolder.itemChatSenderBinding.tvTime.setText(TimeAgo.using(Utils.convertToLocal(messageModel.getCreatedAt(), true).getMillis()));
                    }

                    senderHolder.itemChatSenderBinding.tvName.setText(Utils.getStringKeyValue(ChatActivity.this, getString(R.string.you)));

                    // Listeners are set again on every bind because a recycled row may now show
                    // another message. Only sender rows get the delete action, which passes
                    // currentType and the message id as strings.
                    senderHolder.itemChatSenderBinding.downloadLL.setOnClickListener(view -> mPresenter.getAttachmentDownload(messageModel.getAttachment()));

                    senderHolder.itemChatSenderBinding.attachmentLL.setOnClickListener(view -> mPresenter.showPreview(messageModel.getAttachment()));

                    senderHolder.itemChatSenderBinding.removeLL.setOnClickListener(view -> mPresenter.onDeleteMessage(String.valueOf(currentType), String.valueOf(messageModel.getId())));
                    break;
                case TYPE_RECEIVER:
                    ReceiverViewHolder receiverHolder = (ReceiverViewHolder) holder;

                    receiverHolder.itemReceiveMsgBinding.tvMsg.setText(messageModel.getMessage());

                    // Type 3 names each message by its admin rather than by the fixed adminName.
                    if (currentType == 3) {
                        // The lab-staff label is formatted with the first name and the uppercased
                        // first letter of the last name. An empty last name gives an empty initial.
                        String lastName = messageModel.getAdmin().getLastName();
                        String initial = TextUtils.isEmpty(lastName) ? "" : lastName.substring(0, 1).toUpperCase();
                        // For a last name "lee" the initial is "L". It is passed as the second
                        // format argument after the admin's first name.
                        String name = String.format(Utils.getStringKeyValue(getApplicationContext(), ChatActivity.this.getString(R.string.lab_staff)), messageModel.getAdmin().getName(), initial);
                        receiverHolder.itemReceiveMsgBinding.tvName.setText(name);
                    } else {
                        receiverHolder.itemReceiveMsgBinding.tvName.setText(adminName);
                    }

                    // Receiver rows test for non-empty text before falling back to the attachment
                    // layout. This is the reverse order of the sender branch, and each message
                    // still ends in the same state.
                    if (messageModel.getDeletedAt() != null) {
                        receiverHolder.itemReceiveMsgBinding.linearMsg.setVisibility(View.VISIBLE);
                        receiverHolder.itemReceiveMsgBinding.linearAttach.setVisibility(View.GONE);

                        receiverHolder.itemReceiveMsgBinding.tvMsg.setText(Utils.getStringKeyValue(ChatActivity.this, getString(R.string.deleted_msg)));
                        receiverHolder.itemReceiveMsgBinding.tvTimeAgo.setText(TimeAgo.using(Utils.convertToLocal(messageModel.getCreatedAt(), true).getMillis()));
                    } else if (!TextUtils.isEmpty(messageModel.getMessage())) {
                        receiverHolder.itemReceiveMsgBinding.linearMsg.setVisibility(View.VISIBLE);
                        receiverHolder.itemReceiveMsgBinding.linearAttach.setVisibility(View.GONE);

                        receiverHolder.itemReceiveMsgBinding.tvMsg.setText(messageModel.getMessage());
                        receiverHolder.itemReceiveMsgBinding.tvTimeAgo.setText(TimeAgo.using(Utils.convertToLocal(messageModel.getCreatedAt(), true).getMillis()));
                    } else {
                        receiverHolder.itemReceiveMsgBinding.linearAttach.setVisibility(View.VISIBLE);
                        receiverHolder.itemReceiveMsgBinding.linearMsg.setVisibility(View.GONE);

                        String[] split = messageModel.getAttachment().split("/");
                        receiverHolder.itemReceiveMsgBinding.tvFileName.setText(split[split.length - 1]);
                        receiverHolder.itemReceiveMsgBinding.tvTimeAttachment.setText(TimeAgo.using(Utils.convertToLocal(messageModel.getCreatedAt(), true).getMillis()));
                        receiverHolder.itemReceiveMsgBinding.tvDownload.setText(Utils.getStringKeyValue(ChatActivity.this, getString(R.string.download)));
                    }

                    receiverHolder.itemReceiveMsgBinding.attachmentLL.setOnClickListener(view -> mPresenter.showPreview(messageModel.getAttachment()));

                    receiverHolder.itemReceiveMsgBinding.downloadLL.setOnClickListener(view -> mPresenter.getAttachmentDownload(messageModel.getAttachment()));
                    break;
            }


        }

        @Override
        public int getItemViewType(int position) {
            // messages without an admin ID were sent by the user
            if (TextUtils.isEmpty(mMessageList.get(position).getAdminID())) {
                return TYPE_SENDER;
            } else {
                return TYPE_RECEIVER;
            }
        }

        @Override
        public int getItemCount() {
            return mMessageList.size();
        }

        /**
         * Keeps the inflated binding so onBindViewHolder reaches the row views directly.
         */
        public class ReceiverViewHolder extends RecyclerView.ViewHolder {

            ItemReceiveMsgBinding itemReceiveMsgBinding;

            public ReceiverViewHolder(@NonNull ItemReceiveMsgBinding itemView) {
                super(itemView.getRoot());

                this.itemReceiveMsgBinding = itemView;
            }
        }

        /**
         * Sender counterpart of ReceiverViewHolder, holding the sender row binding.
         */
        public class SenderViewHolder extends RecyclerView.ViewHolder {

            ItemChatSenderBinding itemChatSenderBinding;

            public SenderViewHolder(@NonNull ItemChatSenderBinding itemView) {
                super(itemView.getRoot());

                this.itemChatSenderBinding = itemView;
            }
        }
    }
}
