/*
 * ListView that measures itself at the full height of its content and always uses a transparent
 * cache colour hint.
 */
package com.android.liqiang365seller.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.android.liqiang365seller.R;

public class MyListView extends ListView {


	public MyListView(Context context) {
		super(context);
	}

	public MyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@SuppressLint("ResourceAsColor")
	@Override
	public void setCacheColorHint(int color) {
		super.setCacheColorHint(getResources().getColor(R.color.transparent));
	}
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Same full-height spec as in MyGridView. If measuring with it throws, the exception is
		// printed and the parent's own height spec is used instead, so the list then gets its
		// normal bounded height.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		try {
			super.onMeasure(widthMeasureSpec, expandSpec);
		} catch (Exception e) {
			e.printStackTrace();
			
			// 测量失败时改用原始的高度规格
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}
}
