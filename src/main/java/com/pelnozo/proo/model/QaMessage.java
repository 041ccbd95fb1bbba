/*
 * Holds one question's text and its list of QaAnswer entries through plain accessors; the list is
 * stored and returned by reference.
 */
package com.pelnozo.proo.model;

import java.util.List;

public class QaMessage {

    private List<QaAnswer> answers;
    private String questionContent;

    public QaMessage() {
    }

    public List<QaAnswer> getAnswers() {
        return answers;
    }

    public String getQuestionContent() {
        return questionContent;
    }

    public void setAnswers(List<QaAnswer> answers) {
        this.answers = answers;
    }

    public void setQuestionContent(String questionContent) {
        this.questionContent = questionContent;
    }

    @Override
    public String toString() {
        // Prints the answers through the list's own toString, so each element renders as QaAnswer
        // renders itself.
        return "QaMessage{" +
                "answers=" + answers +
                ", questionContent='" + questionContent + '\'' +
                '}';
    }
}
