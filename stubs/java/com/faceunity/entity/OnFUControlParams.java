/*
 * Stand-in for the FaceUnity beauty renderer (com.faceunity: the nama SDK plus its app-side helpers), which no
 * registry here serves and which needs native code and OpenGL. Own code, written from how the app calls it.
 * The beauty control panel's parameters for one renderer, kept in a Bundle (name to value).
 */
package com.faceunity.entity;

import android.os.Bundle;

import com.faceunity.FURenderer;

public class OnFUControlParams {
    private final FURenderer renderer;
    private Bundle bundle = new Bundle();

    public OnFUControlParams(FURenderer renderer) {
        this.renderer = renderer;
    }

    /** Replaces the parameters with a copy of bundle (null clears them). */
    public void setBundle(Bundle bundle) {
        this.bundle = bundle == null ? new Bundle() : new Bundle(bundle);
    }

    /** The current parameters, never null. */
    public Bundle getBundle() {
        return bundle;
    }
}
