/*
 * Connects the withdraw activity with its interactor. onCreate shows progress and requests the
 * task. On success it hides progress, sends task details and ids to the view, then passes the
 * document content on, which starts the permission check and download. On failure it hides
 * progress and shows the error's message. Each other method forwards a single call.
 */
package com.teltezo.claimit.presentation.withdrawconsent;

import android.util.Log;

import androidx.annotation.NonNull;

import com.itextpdf.text.Rectangle;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.framework.persistance.db.TaskTable;

class WithdrawPresenterImpl implements WithdrawContract.Presenter {

    private final WithdrawContract.View mView;
    private final WithdrawContract.Interactor mInteractor;


    public WithdrawPresenterImpl(WithdrawContract.View mView, WithdrawContract.Interactor mInteractor) {
        this.mView = mView;
        this.mInteractor = mInteractor;
    }

    @Override
    public void onCreate() {
        mView.showProgress(true);
        mInteractor.getWithdrawConsentDetails(new Listener<TaskTable>() {
            @Override
            public void onError(@NonNull Throwable e) {
                super.onError(e);
                mView.showProgress(false);
                Log.getStackTraceString(e);
                // The message is the one from the exception raised in the interactor, such as the
                // server's message text.
                mView.showError(e.getMessage());
            }

            @Override
            public void onNext(@NonNull TaskTable taskTable) {
                super.onNext(taskTable);
                mView.showProgress(false);
                // The ids go to the view before setViewPager starts the download, so they are
                // stored before the agree button can be enabled.
                mView.getTaskDetails(mInteractor.getTaskDetails(taskTable.getId()),taskTable.getId(),taskTable.getTaskId());
                mView.setViewPager(mInteractor.getDocumentContent(taskTable.getId()));
            }
        });
    }

    @Override
    public void requirePermission(String filePath) {
        mView.requirePermission(filePath);
    }

    @Override
    public void getUserDetail() {
        // Navigates straight away with the repository's stored user, without a network call.
        mView.navToConsentSignScreen(mInteractor.getUserDetail());
    }

    @Override
    public boolean isStudyCoordinator() {
        return mInteractor.isStudyCoordinatorVisible();
    }

    @Override
    public void setPdfRectObj(Rectangle pageSize) {
        mInteractor.setPdfFileRect(pageSize);
    }

}
