package com.pelnozo.proo.net;

import rx.Subscriber;

/**
 * Subscriber for the ApiService calls. The value goes to onSuccess; a failure's message goes to
 * onFailure and to onError(String); completion goes to onComplete. All but onSuccess may be left
 * out.
 */
public abstract class ApiCallback<T> extends Subscriber<T> {

    public abstract void onSuccess(T model);

    public void onFailure(String msg) {
    }

    public void onError(String msg) {
    }

    public void onComplete() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onNext(T model) {
        onSuccess(model);
    }

    @Override
    public void onError(Throwable e) {
        String msg = e.getMessage() != null ? e.getMessage() : e.toString();
        onFailure(msg);
        onError(msg);
    }

    @Override
    public void onCompleted() {
        onComplete();
    }
}
