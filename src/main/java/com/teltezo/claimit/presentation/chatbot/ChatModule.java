/*
 * Supplies the chat screen's presenter and view from one ChatActivity held since construction; the
 * activity serves as the View and is also handed to each new presenter.
 */
package com.teltezo.claimit.presentation.chatbot;

import dagger.Module;
import dagger.Provides;

@Module
public class ChatModule {

    private ChatActivity mChatActivity;


    public ChatModule(ChatActivity chatActivity) {
        mChatActivity = chatActivity;
    }

    @Provides
    public ChatContract.Presenter providesPresenter(ChatInteractor chatInteractor) {
        return new ChatPresenterImpl(mChatActivity, chatInteractor);
    }

    @Provides
    public ChatContract.View providesView() {
        return mChatActivity;
    }
}
