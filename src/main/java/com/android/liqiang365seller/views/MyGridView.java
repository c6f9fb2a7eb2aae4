/*
 * GridView that measures itself at the full height of its content, so every row is laid out, for
 * use inside a scrolling parent.
 */
package com.android.liqiang365seller.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class MyGridView extends GridView {

	public MyGridView(Context context, AttributeSet attrs){
		super(context,attrs);
	}

	public MyGridView(Context context){
		super(context);
	}
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Integer.MAX_VALUE>>2 is the largest size a MeasureSpec can hold, because its top two
		// bits store the mode. AT_MOST with that size lets the grid grow to the height of all its
		// rows.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE>>2, MeasureSpec.AT_MOST);


		super.onMeasure(widthMeasureSpec, expandSpec);
	}

	public MyGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context,attrs,defStyle);
	}
}
