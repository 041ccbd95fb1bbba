package com.ixdadex.im.net;

/**
 * Outcome of a send that carries no reply body (say hi), called on the main thread.
 */
public interface MessageSendCallback {

    void onMessageSendSuccess();

    void onMessageSendFailure(int code, String msg);
}
