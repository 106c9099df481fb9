package com.teltezo.claimit.presentation.common.di.scope;

import javax.inject.Scope;

/**
 * View scope.
 */
@Scope
public @interface ViewScope {
}
