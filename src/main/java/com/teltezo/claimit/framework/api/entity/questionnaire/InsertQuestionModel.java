package com.teltezo.claimit.framework.api.entity.questionnaire;

/**
 * A question to insert at an index, with the question it depends on.
 */
public class InsertQuestionModel {

    private final Question question;
    private final int index;
    private final Question parentQuestion;

    /**
     * Fields are final with no setters, so a model never changes once built. Nothing here checks
     * index against any list size.
     */
    public InsertQuestionModel(Question question, int index, Question parentQuestion) {
        this.question = question;
        this.index = index;
        this.parentQuestion = parentQuestion;
    }

    public Question getQuestion() {
        return question;
    }

    public int getIndex() {
        return index;
    }

    public Question getParentQuestion() {
        return parentQuestion;
    }
}
