/*
 * Binds the task screen's view and presenter for injection: the module keeps the view it was built
 * with, returns it as the contract View, and pairs it with an injected TasksInteractor to form
 * each new presenter.
 */
package com.teltezo.claimit.presentation.tasks;

import dagger.Module;
import dagger.Provides;

@Module
public class TasksModule {

    /**
     * The same view instance is returned by providesView and handed to every presenter this module
     * creates.
     */
    private TasksView tasksView;


    public TasksModule(TasksView view) {

        this.tasksView = view;
    }
    @Provides
    public TasksContract.View providesView(){
        return tasksView;
    }
    @Provides
    public TasksContract.Presenter providesPresenter(TasksInteractor interactor) {
        return new TasksPresenterImpl(tasksView, interactor);
    }

}
