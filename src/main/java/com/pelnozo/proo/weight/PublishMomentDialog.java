/*
 * Shows a titleless, cancelable dialog of four rows and reports taps to a caller-supplied RxJava
 * subscriber as strings. onCreate inflates the layout, binds the rows with ButterKnife and then
 * calls setupListeners, which needs the bound fields. The text row emits "takePhoto" and the album
 * row "selectFromPhotoalbum". Each tap builds a fresh one-shot Observable whose body runs on a new
 * thread and whose value reaches the subscriber on the main thread.
 */
package com.pelnozo.proo.weight;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelnozo.proo.R;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PublishMomentDialog extends Dialog {

    /**
     * Set in onCreate; null before then and after the first dismiss.
     */
    Unbinder unbinder;
    /**
     * Set by the constructor; receives the value of every row click.
     */
    Subscriber subscriber;

    @BindView(R.id.tv_text_add)
    TextView tv_text_add;

    @BindView(R.id.tv_album_add)
    TextView tv_album_add;

    @BindView(R.id.tv_photo_add)
    TextView tv_photo_add;

    @BindView(R.id.tv_video_add)
    TextView tv_video_add;

    private void setupListeners() {
        tv_text_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Observable.create(new Observable.OnSubscribe<String>() {
                    @Override
                    public void call(final Subscriber<? super String> subscriber1) {
                        // Skips emitting to a subscriber that has already unsubscribed; otherwise
                        // one value and then completion are sent.
                        if (subscriber1.isUnsubscribed()) {
                            return;
                        }

                        // An exception while emitting is passed to onError rather than thrown on
                        // the worker thread.
                        try {
                            subscriber1.onNext("takePhoto");
                            subscriber1.onCompleted();
                        } catch (final Exception e) {
                            subscriber1.onError(e);
                        }
                    }
                }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
            }
        });


        tv_album_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Observable.create(new Observable.OnSubscribe<String>() {
                    @Override
                    public void call(final Subscriber<? super String> subscriber1) {
                        if (subscriber1.isUnsubscribed()) {
                            return;
                        }

                        try {
                            subscriber1.onNext("selectFromPhotoalbum");
                            subscriber1.onCompleted();
                        } catch (final Exception e) {
                            subscriber1.onError(e);
                        }
                    }
                }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
            }
        });
    }

    /**
     * Unbinds on the first dismiss only, so a later one is safe.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        // Also skips unbinding when dismiss runs before onCreate, while unbinder is still null.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must precede setContentView, as Android requires for window feature requests.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutInflater().inflate(R.layout.dialog_publish_moment, null));
        setCancelable(true);
        // After setContentView so the binding can find the four rows in the inflated layout.
        unbinder = ButterKnife.bind(this);

        setupListeners();
    }

    /**
     * Only stores the subscriber; views and listeners are set up in onCreate, when the dialog is
     * first shown.
     */
    public PublishMomentDialog(Context context, Subscriber subscriber) {
        super(context, R.style.cCustomDialog);
        this.subscriber = subscriber;
    }

}
