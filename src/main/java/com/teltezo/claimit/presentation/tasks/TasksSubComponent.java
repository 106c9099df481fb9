/*
 * Injects a TasksView's dependencies using the bindings from TasksModule and returns the same view
 * that was passed in.
 */
package com.teltezo.claimit.presentation.tasks;

import dagger.Subcomponent;

@Subcomponent(modules = TasksModule.class)
public interface TasksSubComponent {
    TasksView inject(TasksView view);

}
