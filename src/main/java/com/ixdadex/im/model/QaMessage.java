/*
 * Groups a question text with its list of QaAnswer options. The list is neither created nor copied
 * here, so it stays null until setAnswers is called, and callers share the same list instance.
 */
package com.ixdadex.im.model;

import java.util.List;

public class QaMessage {

    private List<QaAnswer> answers;
    private String questionContent;

    @Override
    public String toString() {
        return "QaMessage{" +
                "answers=" + answers +
                ", questionContent='" + questionContent + '\'' +
                '}';
    }

    public List<QaAnswer> getAnswers() {
        return answers;
    }

    public void setAnswers(List<QaAnswer> answers) {
        this.answers = answers;
    }

    public String getQuestionContent() {
        return questionContent;
    }

    public void setQuestionContent(String questionContent) {
        this.questionContent = questionContent;
    }
}
