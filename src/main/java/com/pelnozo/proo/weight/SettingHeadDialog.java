/*
 * Shows a titleless, cancelable dialog with two choice rows and a cancel row, and reports a tapped
 * row to a caller-supplied RxJava subscriber as "takePhoto" or "selectFromPhotoalbum". onCreate
 * inflates the layout, binds the views with ButterKnife and then calls setupListeners, which needs
 * the bound fields. Each tap builds a fresh Observable whose body runs on a new thread and whose
 * value and completion reach the subscriber on the main thread. Cancel goes through the binding's
 * listener to dismiss, which releases the bindings.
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
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pelnozo.proo.R;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SettingHeadDialog extends Dialog {

    @BindView(R.id.tv_take_photo)
    TextView tvTakePhoto;
    @BindView(R.id.tv_select_from_photoalbum)
    TextView tvSelectFromPhotoAlbum;
    Unbinder unbinder;
    Context context;
    Subscriber subscriber;

    /**
     * Every click on either row subscribes this same subscriber; once the first value has completed
     * it is unsubscribed, so callers dismiss the dialog on that value.
     */
    public SettingHeadDialog(Context context, Subscriber subscriber) {
        super(context, R.style.cCustomDialog);
        this.context = context;
        this.subscriber = subscriber;
    }

    private void setupListeners() {
        tvTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Observable.create(new Observable.OnSubscribe<String>() {
                    @Override
                    public void call(final Subscriber<? super String> subscriber1) {
                        // No emission for a subscriber that has already unsubscribed.
                        if (subscriber1.isUnsubscribed()) {
                            return;
                        }

                        // Emission errors go to onError rather than escaping on the worker thread.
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

        tvSelectFromPhotoAlbum.setOnClickListener(new View.OnClickListener() {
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
     * Reached through the binding's debounced cancel listener.
     */
    @OnClick(R.id.tv_cancle)
    void clickCancle() {
        dismiss();
    }

    /**
     * Unbinds on the first dismiss only, so a later one (e.g. a row's subscriber after cancel) is safe.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        // The null check also skips unbinding if dismiss runs before onCreate.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must precede setContentView, as Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutInflater().inflate(R.layout.dialog_setting_head, null));
        setCancelable(true);
        // After setContentView so the rows exist; throws if a required view is missing from the
        // layout.
        unbinder = ButterKnife.bind(this);

        // Listeners go on only after binding has set both row fields.
        setupListeners();
    }

}
