/*
 * Checks how ClaimItErrorHandler.handleThrowable sorts a failed call into a BaseError type, and
 * for an API error reads the message from the response body. It also checks which IBaseApIView
 * callback BasePresenter's handelError calls for each type. Four throwables go through both paths:
 * a socket timeout, a plain IOException, a retrofit HttpException and an unrelated runtime
 * exception.
 */
package com.teltezo.claimit.framework.api;

import static org.junit.Assert.assertEquals;

import com.teltezo.claimit.domain.interactor.BasePresenter;
import com.teltezo.claimit.presentation.common.contact.IBaseApIView;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Mapping of failed calls to error types, and the view callback BasePresenter picks for each.
 */
@RunWith(RobolectricTestRunner.class)
public class ClaimItErrorHandlerTest {

    /**
     * Wraps a 500 response with a JSON body in a retrofit HttpException; the API error message is
     * read from this body.
     */
    private static HttpException httpError(String body) {
        return new HttpException(Response.error(500,
                ResponseBody.create(body, MediaType.get("application/json"))));
    }

    @Test
    public void mapsTimeoutNetworkApiAndUnknown() {
        // SocketTimeoutException is itself an IOException, so this check shows that the timeout
        // case is picked ahead of the general network case.
        assertEquals(BaseError.ErrorType.TIMEOUT,
                ClaimItErrorHandler.handleThrowable(new SocketTimeoutException()).getType());
        assertEquals(BaseError.ErrorType.NETWORK,
                ClaimItErrorHandler.handleThrowable(new IOException()).getType());
        BaseError api = ClaimItErrorHandler.handleThrowable(httpError("{\"error\":\"Trial closed\"}"));
        assertEquals(BaseError.ErrorType.API, api.getType());
        // The message comes from the body's "error" field, not from the HTTP status text.
        assertEquals("Trial closed", api.getMessage());
        // Any throwable that is neither an IOException nor an HttpException falls to UNKNOWN.
        assertEquals(BaseError.ErrorType.UNKNOWN,
                ClaimItErrorHandler.handleThrowable(new IllegalStateException()).getType());
    }

    /** Opens BasePresenter's error routing to the test. */
    private static class Presenter extends BasePresenter {
        /**
         * Lets the test reach handelError, which is reached here through a subclass.
         */
        void handle(Throwable e, IBaseApIView view) {
            handelError(e, view);
        }
    }

    @Test
    public void presenterRoutesEachTypeToItsViewCallback() {
        // Records the callbacks in call order, so the final assertion also checks which error led
        // to which callback.
        List<String> calls = new ArrayList<>();
        IBaseApIView view = new IBaseApIView() {
            @Override
            public void showErrorUnauthorized() {
                calls.add("unauthorized");
            }

            @Override
            public void showErrorSomethingWentWrong() {
                calls.add("wrong");
            }

            @Override
            public void showAPIError(Throwable throwable) {
                calls.add("api");
            }

            @Override
            public void showErrorCheckNetwork() {
                calls.add("network");
            }
        };
        Presenter presenter = new Presenter();
        presenter.handle(new SocketTimeoutException(), view);
        presenter.handle(new IOException(), view);
        // A body with no error field still routes to the API callback.
        presenter.handle(httpError("{}"), view);
        presenter.handle(new RuntimeException(), view);
        // Timeout and unknown both end in showErrorSomethingWentWrong, IOException in the network
        // callback and HttpException in the API one; none of the four reaches
        // showErrorUnauthorized.
        assertEquals(List.of("wrong", "network", "api", "wrong"), calls);
    }
}
