/*
 * Binds views from a view tree to LiveCreateActivity's fields and sends clicks on eleven of those
 * views to the activity's single onViewClicked method. The one-argument constructor searches the
 * activity's whole window. The two-argument constructor looks up each view by id, casts it to the
 * field's type, and keeps every clickable view in a private field. unbind later uses those fields
 * to detach the listeners and clears every activity field. unbind nulls target first, so only one
 * call succeeds and any later call throws.
 */
package com.android.liqiang365seller.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.utils.circular.CircularImage;

/**
 * Holds the bound activity and the clickable views; nothing else is stored.
 */
public class LiveCreateActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses its nullness to detect a second call.
     */
    private LiveCreateActivity target;
    /**
     * The eleven view fields below each keep one clickable view, so that unbind can remove its
     * listener without looking the view up again.
     */
    private View view2131297743;
    private View view2131297714;
    private View view2131297717;
    private View view2131297718;
    private View view2131297719;
    private View view2131297716;
    private View view2131297713;
    private View view2131297612;
    private View view2131297648;
    private View view2131297526;
    private View view2131297881;

    public LiveCreateActivity_ViewBinding(LiveCreateActivity target) {
        // Searches the decor view, so every id may sit anywhere in the window; the content view
        // must already be inflated, or the first required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    public LiveCreateActivity_ViewBinding(final LiveCreateActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: first the raw lookup, then the cast field, the stored
        // field and the listener all use it.
        View view;
        // findRequiredViewAsType throws if the id is missing or the view has a different type; the
        // quoted text only names the field in that error.
        target.webviewTitleText = Utils.findRequiredViewAsType(source, R.id.webview_title_text, "field 'webviewTitleText'", TextView.class);
        target.ivClAnchorIcon = Utils.findRequiredViewAsType(source, R.id.iv_cl_anchor_icon, "field 'ivClAnchorIcon'", CircularImage.class);
        target.tvClAnchorName = Utils.findRequiredViewAsType(source, R.id.tv_cl_anchor_name, "field 'tvClAnchorName'", TextView.class);
        target.tvClAnchorFans = Utils.findRequiredViewAsType(source, R.id.tv_cl_anchor_fans, "field 'tvClAnchorFans'", TextView.class);
        target.tvClAnchorIntro = Utils.findRequiredViewAsType(source, R.id.tv_cl_anchor_intro, "field 'tvClAnchorIntro'", TextView.class);
        target.tvClLiveStartTime = Utils.findRequiredViewAsType(source, R.id.tv_cl_live_start_time, "field 'tvClLiveStartTime'", TextView.class);
        // Clickable views use a lookup and a separate cast so the raw View can be stored and given
        // a listener; the quoted text names both the field and the method for the error message.
        view = Utils.findRequiredView(source, R.id.btn_cl_show_date, "field 'btnClShowDate' and method 'onViewClicked'");
        target.btnClShowDate = Utils.castView(view, R.id.btn_cl_show_date, "field 'btnClShowDate'", ImageView.class);
        view2131297743 = view;
        // DebouncingOnClickListener drops further clicks until the main thread has handled the
        // first one, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener calls the same method with the clicked view, so the activity must
                // tell the eleven views apart by v.getId().
                target.onViewClicked(v);
            }
        });
        target.etClLiveTitle = Utils.findRequiredViewAsType(source, R.id.et_cl_live_title, "field 'etClLiveTitle'", EditText.class);
        target.tvClLiveAssistantName = Utils.findRequiredViewAsType(source, R.id.tv_cl_live_assistant_name, "field 'tvClLiveAssistantName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_cl_add_assistant, "field 'btnClAddAssistant' and method 'onViewClicked'");
        target.btnClAddAssistant = Utils.castView(view, R.id.btn_cl_add_assistant, "field 'btnClAddAssistant'", ImageView.class);
        view2131297714 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etClLiveIntro = Utils.findRequiredViewAsType(source, R.id.et_cl_live_intro, "field 'etClLiveIntro'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_cl_add_pro, "field 'btnClAddPro' and method 'onViewClicked'");
        target.btnClAddPro = Utils.castView(view, R.id.btn_cl_add_pro, "field 'btnClAddPro'", TextView.class);
        view2131297717 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cl_go_added_pro, "field 'btnClGoAddedPro' and method 'onViewClicked'");
        target.btnClGoAddedPro = Utils.castView(view, R.id.btn_cl_go_added_pro, "field 'btnClGoAddedPro'", RelativeLayout.class);
        view2131297718 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rvClAddedPro = Utils.findRequiredViewAsType(source, R.id.rv_cl_added_pro, "field 'rvClAddedPro'", RecyclerView.class);
        target.llClAddedPro = Utils.findRequiredViewAsType(source, R.id.ll_cl_added_pro, "field 'llClAddedPro'", LinearLayout.class);
        target.ivCheckShowPro = Utils.findRequiredViewAsType(source, R.id.iv_check_show_pro, "field 'ivCheckShowPro'", ImageView.class);
        // Here the field name in the message uses underscores, matching the activity field
        // btn_cl_if_show_pro rather than the camel-case pattern of the others.
        view = Utils.findRequiredView(source, R.id.btn_cl_if_show_pro, "field 'btn_cl_if_show_pro' and method 'onViewClicked'");
        target.btn_cl_if_show_pro = Utils.castView(view, R.id.btn_cl_if_show_pro, "field 'btn_cl_if_show_pro'", LinearLayout.class);
        view2131297719 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cl_confirm, "field 'btnClConfirm' and method 'onViewClicked'");
        target.btnClConfirm = Utils.castView(view, R.id.btn_cl_confirm, "field 'btnClConfirm'", TextView.class);
        view2131297716 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cl_choose_tag, "field 'btn_cl_choose_tag' and method 'onViewClicked'");
        target.btn_cl_choose_tag = Utils.castView(view, R.id.btn_cl_choose_tag, "field 'btn_cl_choose_tag'", TextView.class);
        view2131297713 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rvDialogClAssistant = Utils.findRequiredViewAsType(source, R.id.rv_dialog_cl_assistant, "field 'rvDialogClAssistant'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_dialog_cl_assistant_sure, "field 'btn_dialog_cl_assistant_sure' and method 'onViewClicked'");
        target.btn_dialog_cl_assistant_sure = Utils.castView(view, R.id.btn_dialog_cl_assistant_sure, "field 'btn_dialog_cl_assistant_sure'", TextView.class);
        view2131297612 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The dialog container itself gets a listener, so taps on it, and not only on its buttons,
        // reach onViewClicked.
        view = Utils.findRequiredView(source, R.id.dialog_live_assistant, "field 'dialogLiveAssistant' and method 'onViewClicked'");
        target.dialogLiveAssistant = Utils.castView(view, R.id.dialog_live_assistant, "field 'dialogLiveAssistant'", RelativeLayout.class);
        view2131297648 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_addimg, "field 'mIvAddimg' and method 'onViewClicked'");
        target.mIvAddimg = Utils.castView(view, R.id.iv_addimg, "field 'mIvAddimg'", ImageView.class);
        view2131297526 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_remove, "field 'mIvRemove' and method 'onViewClicked'");
        target.mIvRemove = Utils.castView(view, R.id.iv_remove, "field 'mIvRemove'", ImageView.class);
        view2131297881 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies target to a local and clears the field before the check's effect matters: the
        // first call passes, and any second call finds null and throws IllegalStateException.
        LiveCreateActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every activity view field, so the activity no longer refers to views from this
        // layout.
        target.webviewTitleText = null;
        target.ivClAnchorIcon = null;
        target.tvClAnchorName = null;
        target.tvClAnchorFans = null;
        target.tvClAnchorIntro = null;
        target.tvClLiveStartTime = null;
        target.btnClShowDate = null;
        target.etClLiveTitle = null;
        target.tvClLiveAssistantName = null;
        target.btnClAddAssistant = null;
        target.etClLiveIntro = null;
        target.btnClAddPro = null;
        target.btnClGoAddedPro = null;
        target.rvClAddedPro = null;
        target.llClAddedPro = null;
        target.ivCheckShowPro = null;
        target.btn_cl_if_show_pro = null;
        target.btnClConfirm = null;
        target.btn_cl_choose_tag = null;
        target.rvDialogClAssistant = null;
        target.btn_dialog_cl_assistant_sure = null;
        target.dialogLiveAssistant = null;
        target.mIvAddimg = null;
        target.mIvRemove = null;

        // Each anonymous listener captures the final target, so each listener is removed before
        // its field is nulled; otherwise the view would still reach the activity through it.
        view2131297743.setOnClickListener(null);
        view2131297743 = null;
        view2131297714.setOnClickListener(null);
        view2131297714 = null;
        view2131297717.setOnClickListener(null);
        view2131297717 = null;
        view2131297718.setOnClickListener(null);
        view2131297718 = null;
        view2131297719.setOnClickListener(null);
        view2131297719 = null;
        view2131297716.setOnClickListener(null);
        view2131297716 = null;
        view2131297713.setOnClickListener(null);
        view2131297713 = null;
        view2131297612.setOnClickListener(null);
        view2131297612 = null;
        view2131297648.setOnClickListener(null);
        view2131297648 = null;
        view2131297526.setOnClickListener(null);
        view2131297526 = null;
        view2131297881.setOnClickListener(null);
        view2131297881 = null;
    }

}
