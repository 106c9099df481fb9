/*
 * Turns a HelpDeskModel into what the help view shows, and passes the two chat visibility
 * questions straight to the interactor.
 */
package com.teltezo.claimit.presentation.help;

import com.teltezo.claimit.framework.api.entity.HelpDeskModel;
import com.teltezo.claimit.presentation.App;
import com.teltezo.claimit.presentation.common.utils.Utils;

public class HelpPresenterImpl implements HelpContract.Presenter {

    private final HelpContract.Interactor interactor;
    private final HelpContract.View view;

    public HelpPresenterImpl(HelpContract.View view, HelpContract.Interactor interactor) {
        this.view = view;
        this.interactor = interactor;
    }

    @Override
    public void onCreate(HelpDeskModel helpDeskModel) {

        // FAQ content is resolved with Utils.getStringKeyValue against the application context,
        // then passed through Utils.replaceFontSize before the view receives it as HTML.
        // displayData runs before setTitle.
        view.displayData(Utils.replaceFontSize(Utils.getStringKeyValue(App.getAppContext(), helpDeskModel.getFaqContent())));

        view.setTitle(Utils.getStringKeyValue(App.getAppContext(), helpDeskModel.getButtonTitle()));
    }

    @Override
    public boolean isStudyCoordinator() {
        return interactor.isStudyCoordinatorVisible();
    }

    @Override
    public boolean isItHelpDesk() {
        return interactor.isItHelpDeskVisible();
    }
}
