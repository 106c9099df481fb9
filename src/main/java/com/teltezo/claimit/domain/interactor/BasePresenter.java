/*
 * Turns a failed call's throwable into one of three error views. ClaimItErrorHandler classifies
 * the throwable, and the resulting type picks which IBaseApIView method is called.
 */
package com.teltezo.claimit.domain.interactor;

import android.util.Log;

import com.teltezo.claimit.framework.api.BaseError;
import com.teltezo.claimit.framework.api.ClaimItErrorHandler;
import com.teltezo.claimit.presentation.common.contact.IBaseApIView;

@SuppressWarnings("WeakerAccess")
public abstract class BasePresenter {
    protected void handelError(Throwable e, IBaseApIView iBaseApIView) {
        Log.getStackTraceString(e);
        BaseError error = ClaimItErrorHandler.handleThrowable(e);
        // TIMEOUT and UNKNOWN share one message, and API hands the view the raw throwable rather
        // than the parsed message. Example: a SocketTimeoutException classifies as TIMEOUT and
        // shows the something-went-wrong error.
        switch (error.getType()) {
            case UNKNOWN:
            case TIMEOUT:
                iBaseApIView.showErrorSomethingWentWrong();
                break;
            case API:
                iBaseApIView.showAPIError(e);
                break;
            case NETWORK:
                iBaseApIView.showErrorCheckNetwork();
                break;
        }
    }
}
