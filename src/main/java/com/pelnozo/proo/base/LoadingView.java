/*
 * Callbacks a screen implements to show and hide loading progress.
 */
package com.pelnozo.proo.base;

public interface LoadingView {

    void showLoading();

    void hideLoading();
}
