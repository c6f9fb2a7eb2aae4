/*
 * Declares callbacks for loading state and errors, plus a lifecycle-bound AutoDispose converter
 * for Rx streams.
 */
package com.android.liqiang365seller.newhomepage.base;

import autodispose2.AutoDisposeConverter;

public interface BaseView {
    void showLoading();

    void hideLoading();

    void onError(String msg);

    <T> AutoDisposeConverter<T> bindAutoDispose();
}
