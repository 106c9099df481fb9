package com.teltezo.claimit.presentation.study_content;

import dagger.Subcomponent;

/**
 * Dagger subcomponent that injects StudyContentActivity using StudyContentModule's bindings.
 */
@Subcomponent(modules = {StudyContentModule.class})
public interface StudyContentSubComponent {

    // Fills the activity's injected members and returns that same activity.
    StudyContentActivity inject(StudyContentActivity activity);

}
