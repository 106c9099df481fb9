/*
 * Connects the settings view to the interactor. It loads the stored flag into the switch and
 * forwards saves unchanged.
 */
package com.teltezo.claimit.presentation.settings;

public class SettingsPresenterImpl implements SettingsContract.Presenter {

    private SettingsContract.View view;
    private SettingsContract.Interactor interactor;

    public SettingsPresenterImpl(SettingsContract.View view, SettingsContract.Interactor interactor) {
        this.view = view;
        this.interactor = interactor;
    }

    @Override
    public void init() {
        view.setEnableSwitch(interactor.isFingerPrintLoginEnable());
        // Runs after setEnableSwitch so that, on an unsupported device, the view can uncheck a
        // stored true.
        view.initFingerPrint();
    }

    @Override
    public void saveCurrentState(boolean state) {
        interactor.saveCurrentState(state);
    }
}
