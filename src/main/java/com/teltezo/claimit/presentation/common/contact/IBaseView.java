package com.teltezo.claimit.presentation.common.contact;

/**
 * Common base of the screens' view roles; it asks nothing of them.
 */
public interface IBaseView {
}
