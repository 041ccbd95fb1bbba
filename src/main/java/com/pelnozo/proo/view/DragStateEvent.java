/*
 * Event carrying whether a drag is in progress, fixed in the constructor; UserInfoListView posts
 * it on the default EventBus.
 */
package com.pelnozo.proo.view;

public class DragStateEvent {
    private boolean dragging;

    public DragStateEvent(boolean dragging) {
        this.dragging = dragging;
    }

    public boolean isDragging() {
        return dragging;
    }
}
