/*
 * Holds one content string from its constructor, returned unchanged by getContent.
 */
package com.pelnozo.proo.event;

public class UsefulEvent {
    private String content;

    public UsefulEvent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
