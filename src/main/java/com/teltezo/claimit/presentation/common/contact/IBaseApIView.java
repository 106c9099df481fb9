package com.teltezo.claimit.presentation.common.contact;

/**
 * View callbacks for the error kinds BasePresenter.handelError maps a failed API call to.
 */
public interface IBaseApIView {

    void showErrorUnauthorized();

    void showErrorSomethingWentWrong();

    /**
     * The only callback that receives the failure itself.
     */
    void showAPIError(Throwable throwable);

    void showErrorCheckNetwork();
}
