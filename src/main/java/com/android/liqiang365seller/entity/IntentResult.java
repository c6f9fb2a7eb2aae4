package com.android.liqiang365seller.entity;

import android.content.Intent;

/**
 * An activity result re-posted on the EventBus, so that a fragment (which did not start the
 * request itself) can hand it on, e.g. to PhotoUploadUtil.onActivityResult.
 */
public class IntentResult {
    private int requestCode;
    private int resultCode;
    private Intent data;

    public IntentResult(int requestCode, int resultCode, Intent data) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public int getResultCode() {
        return resultCode;
    }

    public Intent getData() {
        return data;
    }
}
