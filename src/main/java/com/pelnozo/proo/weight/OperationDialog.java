/*
 * Shows a titleless, cancelable dialog with two choice rows and a cancel row, and reports a tapped
 * row to a caller-supplied RxJava subscriber as "block" or "report". onCreate inflates the layout,
 * binds the views through ButterKnife and then wires the row listeners in setupViews, which needs
 * the bound fields. Cancel dismisses the dialog, and dismiss releases the bindings.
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

public class OperationDialog extends Dialog {
    @BindView(R.id.tv_block)
    TextView tvTakePhoto;
    @BindView(R.id.tv_report)
    TextView tvSelectFromPhotoAlbum;
    /**
     * Shown as the first row's text; set only in the constructor.
     */
    String takePhotoText;
    Unbinder unbinder;
    Context context;
    /**
     * Passed to subscribe on every row tap, so one subscriber receives the values from both rows.
     */
    Subscriber subscriber;

    public OperationDialog(Context context, String takePhotoText, Subscriber subscriber) {
        super(context, R.style.cCustomDialog);
        this.context = context;
        this.subscriber = subscriber;
        this.takePhotoText = takePhotoText;
    }

    private void setupViews() {

        tvTakePhoto.setText(takePhotoText);

        tvTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a fresh Observable; subscribeOn runs this body on a new thread,
                // and observeOn hands the value and completion to the subscriber on the main
                // thread, where it may touch views.
                Observable.create(new Observable.OnSubscribe<String>() {
                    @Override
                    public void call(final Subscriber<? super String> subscriber1) {
                        if (subscriber1.isUnsubscribed()) {
                            return;
                        }

                        // An exception while emitting goes to the subscriber's onError instead of
                        // escaping on the worker thread.
                        try {
                            subscriber1.onNext("block");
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
                            subscriber1.onNext("report");
                            subscriber1.onCompleted();
                        } catch (final Exception e) {
                            subscriber1.onError(e);
                        }
                    }
                }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
            }
        });
    }

    @OnClick(R.id.tv_cancle)
    void clickCancle() {
        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Each dismiss needs a fresh bind from onCreate, as the binding's unbind throws
        // IllegalStateException once its bindings are cleared.
        unbinder.unbind();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before setContentView, which Android requires for window feature requests.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutInflater().inflate(R.layout.dialog_operation, null));
        setCancelable(true);
        // Must follow setContentView so the binding finds the rows; it throws if a required view
        // is missing.
        unbinder = ButterKnife.bind(this);

        setupViews();
    }

}
