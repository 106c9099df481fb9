package com.teltezo.claimit.presentation.common.contact;

/**
 * Common base of the screens' presenter roles; it asks nothing of them.
 */
public interface IBasePresenter {
}
