/*
 * Base activity whose onCreate removes the title bar, locks portrait, sets the subclass layout,
 * binds ButterKnife views and then calls initView. onDestroy releases that binding.
 */
package com.android.liqiang365seller.newhomepage.base;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseActivity extends AppCompatActivity {
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cancelTitile();
        // Binding comes after setContentView so the views exist, and before initView so subclasses
        // can use the bound fields.
        unbinder = ButterKnife.bind(this);
        initView();
    }

    private void cancelTitile() {
        // requestWindowFeature must run before setContentView, which is why the layout is set
        // right after it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
        }
    }

    public abstract int getLayoutId();

    public abstract void initView();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
