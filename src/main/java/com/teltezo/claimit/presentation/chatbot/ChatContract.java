/*
 * Defines the three roles of the help-desk chat screen. The View shows message lists, progress and
 * errors, the Presenter takes the user's actions, and the Interactor does the network, settings
 * and database work. A Presenter calls its Interactor with a Listener, and when that Listener is
 * called back it pushes the resulting message list or error list into the View.
 */
package com.teltezo.claimit.presentation.chatbot;

import com.teltezo.claimit.domain.interactor.IBaseInteractor;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.framework.api.entity.ErrorObj;
import com.teltezo.claimit.framework.api.entity.Message;
import com.teltezo.claimit.framework.api.entity.Response;
import com.teltezo.claimit.presentation.common.contact.IBaseApIView;
import com.teltezo.claimit.presentation.common.contact.IBasePresenter;

import java.io.File;
import java.io.InputStream;
import java.util.List;

public interface ChatContract {

    interface View extends IBaseApIView {

        /**
         * Receives the message list returned after a fetch or a post.
         */
        void setData(List<Message> msg);

        /**
         * Receives the message list returned by the delete call, through a separate entry point
         * from setData.
         */
        void setDataAfterDelete(List<Message> msg);

        void showProgress();

        void hideProgress();

        void showError(List<ErrorObj> error);

        void requestPermissions();

        /**
         * Called when an attachment copied for upload is over the size limit the presenter checks.
         */
        void showSizeErrorMsg();

        void showErrorMsg(String msg);

        void setTaskTitle(String taskTitle);

        void showPreviewScreen(String filePath);

        void updateChat(int openScreenType);

        void attachmentDownload(String attachmentPath);

    }

    interface Presenter extends IBasePresenter {

        void onCreate(int coordinatorType, String lastMsgID);

        /**
         * A null file sends a text-only message.
         */
        void onSend(int coordinatorType, String message, File file, String lastMsgID);

        void onAttachment(int coordinatorType, String message, InputStream is, String lastMsgID, String fileType);

        void onAddAttachment();

        void needToSync(boolean needToSync);

        void fetchTitle(long taskID);

        void showPreview(String filePath);

        void getAttachmentDownload(String attachmentPath);

        void onDeleteMessage(String msgID, String msg);

        int fetchScreeningID();

        void needToCallUpdateAPI(boolean isFeedBack);
    }

    interface Interactor extends IBaseInteractor {

        /**
         * coordinator_type is sent as text and file may be null; when file is not null, msgType
         * must be a MIME type such as image/png, because its last slash-separated part becomes the
         * file extension.
         */
        void postMsg(String coordinator_type, String msg, File file, String id, String msgType, Listener<Response<List<Message>>> listener);

        void getHelpMessages(int topicType, String msgID, Listener<Response<List<Message>>> listener);

        void needToSync(boolean needToSync);

        String getTaskTitle(long taskID);

        int getScreeningID();

        void needToCallUpdateAPI(boolean needToCall);

        void deleteMessage(String msgID, String msg, Listener<Response<List<Message>>> listener);

        /**
         * Only coordinator types 1 and 2 map to a named notification type.
         */
        void clearNotification(int coordinatorType, Listener<String> listener);
    }
}
