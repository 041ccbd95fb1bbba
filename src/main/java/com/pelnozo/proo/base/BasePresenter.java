package com.pelnozo.proo.base;

import com.pelnozo.proo.net.ApiClient;
import com.pelnozo.proo.net.ApiService;

import rx.b_2;
import rx.f.b;
import rx.h;

public class BasePresenter<V> {
    public V view;
    private b compositeSubscription;
    protected ApiService apiService;

    public void detachView() {
        unsubscribeAll();
    }

    public void attachView(V view) {
        this.view = view;
        apiService = ApiClient.getApolloRetrofit().a(ApiService.class);
    }


    public void addSubscription(b_2 observable, h subscriber) {

        if(compositeSubscription ==null){
            compositeSubscription = new b();
        }
        compositeSubscription.a(observable.b(rx.e.a.c())
                .a(rx.a.b.a.a())
                .b(subscriber));
    }

    public void unsubscribeAll() {
        if(compositeSubscription !=null){
            if(compositeSubscription.c()){
                compositeSubscription.b_();
            }
        }
    }

    public void attachViewWithClient(V view) {
        this.view = view;
        apiService = ApiClient.getPayRetrofit().a(ApiService.class);
    }
}
