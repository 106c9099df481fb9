/*
 * Subcomponent that uses TrainingMediaListModule to fill TrainingMediaListActivity's injected
 * fields.
 */
package com.teltezo.claimit.presentation.participatetrainingmodule;

import dagger.Subcomponent;

@Subcomponent(modules = {TrainingMediaListModule.class}) public interface TrainingMediaListSubComponent {
    TrainingMediaListActivity inject(TrainingMediaListActivity trainingMediaListActivity);
}
