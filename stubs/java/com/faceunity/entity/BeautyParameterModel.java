/*
 * Stand-in for the FaceUnity beauty renderer (com.faceunity: the nama SDK plus its app-side helpers), which no
 * registry here serves and which needs native code and OpenGL. Own code, written from how the app calls it.
 * The beauty parameters shared by the whole app.
 */
package com.faceunity.entity;

import android.os.Bundle;

public class BeautyParameterModel {
    private static Bundle params = new Bundle();

    /** Replaces the shared parameters with a copy of bundle (null clears them). */
    public static void setParams(Bundle bundle) {
        params = bundle == null ? new Bundle() : new Bundle(bundle);
    }
}
