/*
 * Turns chat screen actions into interactor calls and feeds the answers back to the View. Each
 * server-bound action shows progress first, and its Listener hides progress before passing the
 * message list to the View, or the error list when the response's status is false. Transport
 * failures go to the inherited error handler. Attachments take a longer path: the stream is copied
 * to a temporary file off the main thread, checked against a size limit, then uploaded like a
 * message. Settings and title calls pass straight through to the interactor.
 */
package com.teltezo.claimit.presentation.chatbot;

import com.teltezo.claimit.domain.interactor.BasePresenter;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.framework.api.entity.Message;
import com.teltezo.claimit.framework.api.entity.Response;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.InputStream;
import java.util.List;

import org.apache.commons.io.FileUtils;

public class ChatPresenterImpl extends BasePresenter implements ChatContract.Presenter {

    private final ChatContract.View mView;
    private final ChatContract.Interactor mInteractor;

    public ChatPresenterImpl(ChatContract.View view, ChatContract.Interactor interactor) {
        mView = view;
        mInteractor = interactor;
    }

    @Override
    public void onCreate(final int coordinatorType, String lastMsgID) {
        mView.showProgress();
        mInteractor.getHelpMessages(coordinatorType, lastMsgID, new Listener<Response<List<Message>>>() {
            @Override
            public void onNext(Response<List<Message>> helpDeskArrayList) {
                super.onNext(helpDeskArrayList);
                mView.hideProgress();
                if (helpDeskArrayList.isStatus()) {
                    mView.setData(helpDeskArrayList.getData());
                    // Notifications are cleared only after a successful fetch; a status-false
                    // response or an error leaves them alone.
                    clearNotification(coordinatorType);
                } else {
                    mView.showError(helpDeskArrayList.getErrors());
                }
            }

            @Override
            public void onError(Throwable errorObj) {
                super.onError(errorObj);
                mView.hideProgress();
                handelError(errorObj, mView);
            }
        });
    }

    /**
     * Both outcomes only hide progress again, so the result of the clear and any failure are
     * ignored and the messages already shown are not disturbed.
     */
    private void clearNotification(int coordinatorType) {
        mInteractor.clearNotification(coordinatorType, new Listener<String>() {
            @Override
            public void onNext(String s) {
                super.onNext(s);
                mView.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void onSend(final int coordinatorType, String message, File file, String lastMsgID) {
        mView.showProgress();

        // The MIME type argument is empty; the interactor reads it only when file is not null.
        mInteractor.postMsg(String.valueOf(coordinatorType),
                message, file, lastMsgID, "", new Listener<Response<List<Message>>>() {
                    @Override
                    public void onNext(Response<List<Message>> responsed) {
                        super.onNext(responsed);
                        mView.hideProgress();
                        if (responsed.isStatus()) {
                            mView.setData(responsed.getData());
                        } else {
                            mView.showError(responsed.getErrors());
                        }
                    }

                    @Override
                    public void onError(Throwable errorObj) {
                        super.onError(errorObj);
                        mView.hideProgress();
                        handelError(errorObj, mView);
                    }
                });
    }

    @Override
    public void onAttachment(int coordinatorType, String message, InputStream is, String lastMsgID, String fileType) {

        // The copy runs on the IO scheduler so a large stream does not block the main thread; the
        // resulting File is delivered on the main thread, where the View may be touched.
        Observable.just(is).subscribeOn(Schedulers.io()).map(inputStram -> {
            // The millisecond timestamp makes names differ between calls made at different
            // milliseconds; the .jpg suffix is fixed whatever fileType says.
            String rootDirectory = FileUtils.getTempDirectoryPath() + File.separator + "Image_" + System.currentTimeMillis() + ".jpg";
            File file = new File(rootDirectory);
            FileUtils.copyInputStreamToFile(inputStram, file);
            return file;
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<File>() {
                    @Override
                    public void onNext(File file) {
                        // The error shows when length exceeds 100 percent of 5808100 bytes.
                        if (file.length() * 100 / 5808100 > 100) {
                            // Integer division sets the cut-off at 5866181 bytes: 5866180 gives
                            // 586618000 / 5808100 = 100 and is uploaded, while 5866181 gives
                            // exactly 101 and lands here.
                            mView.showSizeErrorMsg();
                            // deleteOnExit only schedules removal for when the virtual machine
                            // exits, so the oversized copy stays in the temp directory until then.
                            file.deleteOnExit();
                        } else {
                            uploadImage(coordinatorType, message, file, lastMsgID, fileType);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Copy failures show the throwable's message; no progress was shown yet,
                        // so none needs hiding.
                        mView.showErrorMsg(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Unlike onSend, this passes the caller's fileType, which the interactor turns into the
     * extension and media type of the uploaded part.
     */
    private void uploadImage(int coordinatorType, String message, File file, String lastMsgID, String fileType) {

        mView.showProgress();

        mInteractor.postMsg(String.valueOf(coordinatorType),
                message, file, lastMsgID, fileType, new Listener<Response<List<Message>>>() {
                    @Override
                    public void onNext(Response<List<Message>> responsed) {
                        super.onNext(responsed);
                        mView.hideProgress();
                        // The temporary copy is marked for removal at exit once the server has
                        // answered, whatever the status.
                        file.deleteOnExit();
                        if (responsed.isStatus()) {
                            mView.setData(responsed.getData());
                        } else {
                            mView.showError(responsed.getErrors());
                        }
                    }

                    @Override
                    public void onError(Throwable errorObj) {
                        super.onError(errorObj);
                        mView.hideProgress();
                        handelError(errorObj, mView);
                    }
                });
    }

    @Override
    public void onAddAttachment() {
        // Only asks the View to request permissions; nothing is read or sent here.
        mView.requestPermissions();
    }

    @Override
    public void needToSync(boolean needToSync) {
        mInteractor.needToSync(needToSync);
    }


    @Override
    public void fetchTitle(long taskID) {
        // Runs on the caller's thread and waits for the interactor's database lookup before
        // setting the title.
        mView.setTaskTitle(mInteractor.getTaskTitle(taskID));
    }

    @Override
    public void showPreview(String filePath) {
        mView.showPreviewScreen(filePath);
    }

    @Override
    public void getAttachmentDownload(String attachmentPath) {
        mView.attachmentDownload(attachmentPath);
    }

    @Override
    public void onDeleteMessage(String msgID, String msg) {
        mView.showProgress();
        mInteractor.deleteMessage(msgID, msg, new Listener<Response<List<Message>>>() {
            @Override
            public void onError(Throwable errorObj) {
                super.onError(errorObj);
                mView.hideProgress();
                handelError(errorObj, mView);
            }

            @Override
            public void onNext(Response<List<Message>> response) {
                super.onNext(response);
                mView.hideProgress();
                if (response.isStatus()) {
                    // Delete results go to setDataAfterDelete instead of setData.
                    mView.setDataAfterDelete(response.getData());
                } else {
                    mView.showError(response.getErrors());
                }
            }
        });
    }

    @Override
    public int fetchScreeningID() {
        // The value is read from the stored token and no request is made.
        return mInteractor.getScreeningID();
    }

    @Override
    public void needToCallUpdateAPI(boolean needToCall) {
        mInteractor.needToCallUpdateAPI(needToCall);
    }
}
