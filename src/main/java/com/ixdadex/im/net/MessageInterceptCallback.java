package com.ixdadex.im.net;

import com.ixdadex.im.model.MessageInterceptBean;

/**
 * Outcome of a message send, with the server's reply, called on the main thread.
 */
public interface MessageInterceptCallback {

    void onSuccess(MessageInterceptBean bean);

    void onFailure(int code, String msg);
}
