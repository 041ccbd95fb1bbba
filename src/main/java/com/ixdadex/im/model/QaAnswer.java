/*
 * Holds one answer option of a question-and-answer message: an answerId plus two text fields,
 * content and answer, set through plain setters with no checks; QaMessage keeps a list of these.
 */
package com.ixdadex.im.model;

public class QaAnswer {

    private String answerId;
    private String content;
    private String answer;

    @Override
    public String toString() {
        return "QaAnswer{" +
                "answerId='" + answerId + '\'' +
                ", content='" + content + '\'' +
                ", answer='" + answer + '\'' +
                '}';
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getAnswerId() {
        return answerId;
    }

    public void setAnswerId(String answerId) {
        this.answerId = answerId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
