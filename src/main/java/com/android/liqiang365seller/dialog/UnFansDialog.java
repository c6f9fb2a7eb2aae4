/*
 * Builds a full-width dialog anchored to the bottom of the screen. It shows a fan-group summary:
 * an avatar image, the member count, a description and a join price. Taps on three views are
 * passed to a callback as ids 1, 2 and 3. getMyDialog stores the context, the data, the name and
 * the picture in static fields and creates the instance, and onCreate later reads those fields in
 * initUI, so getMyDialog must run before show. The callback must be set before the dialog takes
 * taps. The dialog dismisses itself whenever its window loses focus.
 */
package com.android.liqiang365seller.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.entity.UnFans;
import com.bumptech.glide.Glide;

public class UnFansDialog extends Dialog {

	/**
	 * Static state shared by every instance; each getMyDialog call overwrites it, so only the most
	 * recently built dialog's data is read when a dialog is created.
	 */
	private static Context context;
	private static UnFansDialog myDialog;
	private static UnFans unFans;
	private static String name = "";
	private static String pic = "";

	/**
	 * Receives 1 for the price text, 2 for the fans-list icon and 3 for the help icon.
	 */
	public interface SettingDialogCallBack {
		void onActionClick(int btnId);
	}

	private SettingDialogCallBack settingDialogCallBack;

	public UnFansDialog(Context context, int theme) {
		super(context, theme);
	}

	/**
	 *
	 * @param con
	 *            上下文
	 * @return 当前的Dialog
	 */
	public static UnFansDialog getMyDialog(Context con, UnFans unFancs, String name, String pic) {
		// These assignments must precede show, because initUI only runs in onCreate and reads
		// these static fields then.
		context = con;
		UnFansDialog.name = name;
		UnFansDialog.pic = pic;
		unFans = unFancs;
		myDialog = new UnFansDialog(context, R.style.app_dialog);
		myDialog.setContentView(R.layout.dialog_unfans);
		WindowManager.LayoutParams param = myDialog.getWindow().getAttributes();
		param.width = WindowManager.LayoutParams.MATCH_PARENT;
		param.height = WindowManager.LayoutParams.WRAP_CONTENT;
		// Gravity.BOTTOM plus MATCH_PARENT width and WRAP_CONTENT height gives a full-width sheet
		// at the bottom edge.
		myDialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;// 设置对话框位置
		myDialog.setCanceledOnTouchOutside(true);// 设置点击Dialog外部任意区域关闭Dialog
		new AlertDialog.Builder(con)
				.setCancelable(true);
		return myDialog;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		/**
		 * 初始化控件和变量
		 */
		initUI();
	}

	private void initUI() {
		// Views are looked up on this instance, the one being created.
		TextView anchor_fansnum = (TextView) findViewById(R.id.anchor_fansnum);
		TextView become_fans = (TextView) findViewById(R.id.become_fans);
		TextView addfans_price = (TextView) findViewById(R.id.addfans_price);
		ImageView fans_list = (ImageView) findViewById(R.id.fans_list);
		ImageView anchor_img = (ImageView) findViewById(R.id.anchor_img);
		Glide.with(context).load(pic).into(anchor_img);
		ImageView fans_ques = (ImageView) findViewById(R.id.fans_ques);
		// The help icon appears only when a description exists; GONE also removes the space it
		// would take.
		if (unFans.getErr_msg().getDescription() != null) {
			fans_ques.setVisibility(View.VISIBLE);
		} else {
			fans_ques.setVisibility(View.GONE);
		}
		if (unFans != null && name != null) {
			Log.e("initUI", "initUI: " + unFans.getErr_msg().getFans_num());
			// For a name of "Anchor" and fans_num 1234 this gives "Anchor的粉丝团·1234人"; a
			// reward_money of "20元" gives "20元加入粉丝团" below.
			anchor_fansnum.setText(name + "的粉丝团" + "·" + unFans.getErr_msg().getFans_num() + "人");
			become_fans.setText(unFans.getErr_msg().getDescription());
			addfans_price.setText(unFans.getErr_msg().getReward_money() + "加入粉丝团");

		}
		addfans_price.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				settingDialogCallBack.onActionClick(1);
			}
		});

		fans_list.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				settingDialogCallBack.onActionClick(2);
			}
		});

		fans_ques.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				settingDialogCallBack.onActionClick(3);
			}
		});
	}

	@Override
	public void show() {
		// Showing is skipped when no context was stored through getMyDialog.
		if (context != null) {
			super.show();
		}
	}

	@Override
	public void dismiss() {
		super.dismiss();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {

		// Returns early unless getMyDialog has built an instance; otherwise any loss of focus,
		// such as another window appearing, closes the dialog.
		if (myDialog == null) {
			return;
		}
		if (!hasFocus) {
			// 失去焦点时
			dismiss();
		}
	}

	public void setSettingDialogCallBack(SettingDialogCallBack settingDialogCallBack) {
		this.settingDialogCallBack = settingDialogCallBack;
	}
}
