/*
 * Declares only an empty public constructor and holds no state.
 */
package com.pelnozo.proo.event;

public class UpdateChatEvent {

    public UpdateChatEvent() {
    }
}
