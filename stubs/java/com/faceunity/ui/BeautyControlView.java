/*
 * Stand-in for the FaceUnity beauty renderer (com.faceunity: the nama SDK plus its app-side helpers), which no
 * registry here serves and which needs native code and OpenGL. Own code, written from how the app calls it.
 * A real (empty) view where the beauty sliders would be.
 */
package com.faceunity.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.faceunity.entity.OnFUControlParams;

public class BeautyControlView extends FrameLayout {
    private OnFUControlParams controlParams;

    public BeautyControlView(Context context) {
        super(context);
    }

    public BeautyControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BeautyControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The parameters the panel's controls change. */
    public void setOnFUControlListener(OnFUControlParams params) {
        this.controlParams = params;
    }
}
