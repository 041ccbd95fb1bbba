/*
 * Holds a view reference and an API service for a presenter, and runs RxJava calls on the io
 * scheduler with results delivered on the Android main thread. Call attachView or
 * attachViewWithClient first, because each builds apiService from a different Retrofit client.
 * detachView drops every subscription gathered by addSubscription in one step.
 */
package com.pelnozo.proo.base;

import com.pelnozo.proo.net.ApiClient;
import com.pelnozo.proo.net.ApiService;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;
import rx.Subscriber;

public class BasePresenter<V> {
    public V view;
    private CompositeSubscription compositeSubscription;
    protected ApiService apiService;

    public void detachView() {
        unsubscribeAll();
    }

    public void attachView(V view) {
        this.view = view;
        apiService = ApiClient.getApolloRetrofit().create(ApiService.class);
    }


    public void addSubscription(Observable observable, Subscriber subscriber) {

        // Created lazily on first use, which is why unsubscribeAll has to allow it to be null.
        if(compositeSubscription ==null){
            compositeSubscription = new CompositeSubscription();
        }
        compositeSubscription.add(observable.subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(subscriber));
    }

    public void unsubscribeAll() {
        if(compositeSubscription !=null){
            if(compositeSubscription.hasSubscriptions()){
                compositeSubscription.unsubscribe();
            }
        }
    }

    public void attachViewWithClient(V view) {
        this.view = view;
        apiService = ApiClient.getPayRetrofit().create(ApiService.class);
    }
}
