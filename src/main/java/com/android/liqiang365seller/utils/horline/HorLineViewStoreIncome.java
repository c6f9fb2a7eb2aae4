/*
 * Draws a line chart of 31 caller-supplied y values as a custom View, framed by white horizontal
 * lines and 30 vertical lines. setPoint copies the values and addPoints places them itemWidth
 * apart. onDraw paints the horizontal lines, connecting segments, vertical lines and then points
 * with labels under the first and last one, so later layers cover earlier ones. Label text comes
 * from StoreIncomeActivity.incomeDaysArray via a static field in Point, and horizontal drags
 * scroll the view between 0 and width - width_view.
 */
package com.android.liqiang365seller.utils.horline;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.activity.StoreIncomeActivity;
import com.android.liqiang365seller.constants.Constant;
import com.android.liqiang365seller.utils.Logs;
import com.android.liqiang365seller.utils.ToastTools;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("HandlerLeak")
public class HorLineViewStoreIncome extends View {
	private Context context;
	/**
	 * Stroke width for the guide lines, also added as an offset to each vertical line's x and the
	 * lower horizontal line's y.
	 */
	int line_width = 1;
	int line_width_and = 2;
	int copies = 100;

	private int width;// 整个View的宽度
	/**
	 * Read from the LINE styleable in init; it stays 0 when the view is built without attributes,
	 * as does txt_size_x.
	 */
	private int item_width;// 每个item的宽度
	private int txt_size_x;// 文字大小
	/**
	 * Raw y values, used directly as pixel y, so a smaller value is drawn higher.
	 */
	private List<Integer> pointY;// 点集合

	private int width_view;// View的宽度
	private int height_view;// View的高度

	/**
	 * 31 points from addPoints; index 0 lies one spacing to the left of the first vertical line.
	 */
	private List<Point> list = new ArrayList<Point>();// 计算过后的点集合
	int itemWidth;// 每个item的宽度

	// 高度方向的分段数
	private int item = 7;

	/**
	 * Last touch x; each move measures from it and then advances it, so scrolling is incremental.
	 */
	int xDown;
	int xUp;

	private int color_bg = Color.parseColor("#00000000");

	public HorLineViewStoreIncome(Context context) {
		super(context);
		init(context, null);
	}

	public HorLineViewStoreIncome(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public HorLineViewStoreIncome(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context, attrs);
	}


	/**
	 * 初始化数据
	 *
	 * @param context
	 * @param attrs
	 */

	private void init(Context context, AttributeSet attrs) {

		this.context = context;

		// With Constant.screenWidth 1080, (1080 - 50) / 53 = 19 by integer division, so the 30
		// vertical lines run from x = 26 to 26 + 29 * 19 = 577.
		itemWidth = (Constant.screenWidth-50)/53;

		if (attrs != null) {
			// Attribute indices 0 and 1 fall back to 30 when absent; the TypedArray is recycled
			// after reading.
			TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LINE);
			item_width = a.getLayoutDimension(0, 30);
			txt_size_x = a.getLayoutDimension(1, 30);
			a.recycle();
		}
	}

	/**
	 * 初始化点数据
	 *
	 * @param list
	 */

	public void setPoint(List<Integer> list) {

		// Replaces the previous values; the list needs at least 31 entries because addPoints reads
		// indices 0 to 30, and no redraw is requested here.
		if (pointY != null) {
			pointY.clear();
		} else {
			pointY = new ArrayList<Integer>();
		}
		pointY.addAll(list);
		addPoints();
	}

	/**
	 * 根据y的坐标值， 算出坐标在二维屏幕上面的真实位置
	 */

	private void addPoints() {

		if (pointY == null) {
			pointY = new ArrayList<Integer>();
		}
		list.clear();
		// i runs from -1 to 29; x = itemWidth * i + 26 matches vertical line i in drawY, so points
		// 1 to 30 sit on the lines and point 0 is at 26 - itemWidth (7 for itemWidth 19).
		for (int i = -1; i < 30; i++) {

			int x = itemWidth * i;
			Point point = new Point();

			point.x = x + 25 + 1;
			point.y = pointY.get(i+1);

			list.add(point);
		}

	}

	/*
	 * handler，收到消息时弹出提示
	 */
	private Handler drawHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Shows a short toast with fixed text for message code 1 and ignores every other code.
			if (msg.what == 1) {
				ToastTools.showShort(context,"das");
			}

		}
	};

	@Override
	protected void onDraw(Canvas canvas) {

		super.onDraw(canvas);

		/****************** 控件尺寸 START *********************************************/

		height_view = getHeight();
		// The view size is re-read on every draw because all drawing helpers and the scroll limit
		// depend on it.
		width_view = getWidth();
		/****************** 控件尺寸 END *********************************************/



		Log.i("滚动宽度", width + "");
		Log.i("View宽度", width_view + "");
		Log.i("View高度", height_view + "");

		/****************** 画背景 START *********************************************/
		canvas.drawColor(color_bg);
		/****************** 画背景 END *********************************************/

		/**************** 画横向线 START ************************************************/
		drawHorLines(canvas);
		/**************** 画横向线 END **************************************************/

		/**************** 画顶点线连接线 START ************************************************/

		drawPointLines(canvas);

		/**************** 画顶点线连接线 END **************************************************/

		/**************** 画30条竖线 START ************************************************/
		drawY(canvas);

		/**************** 画30条竖线 END **************************************************/

		/**************** 画点和点对应的日期 START ************************************************/
		drawPointsAndDate(canvas);

		/**************** 画点和点对应的日期 END ************************************************/
	}

	/****************
	 * 画Y轴
	 *
	 * @param canvas 画布 START
	 ************************************************/

	private void drawY(Canvas canvas) {
		Paint paint = new Paint();
		paint.setColor(Color.parseColor("#FFFFFF"));
		paint.setStrokeWidth(line_width);

		int startX = 0;
		int stopX = 0;
		int startY = 0;
		int stopY = 0;

		// Each line runs from the top to six sevenths of the height plus 15: y = 615 for height
		// 700.
		for (int i = 0; i < 30; i++) {

			startX = line_width + itemWidth * i + 25;
			stopX = line_width + itemWidth * i + 25;
			startY = 0;
			stopY = height_view * (item - 1) / item+15;

			canvas.drawLine(startX, startY, stopX, stopY, paint);
		}

	}

	/**************** 画Y轴 END ************************************************/

	/******************
	 * 画点的背景坐标 START
	 ************************************************************/

	private void drawRect(Canvas canvas) {

		Paint paint = new Paint();
		paint.setColor(Color.parseColor("#AAD6EFDF"));
		// Each segment's area is filled down to a baseline one band above the bottom, y = 600 for
		// height 700.
		int itemHeight = height_view / item;

		for (int i = 1; i < list.size(); i++) {

			Point start = list.get(i - 1);
			Point end = list.get(i);

			Path path = new Path();
			path.lineTo(start.x, start.y);
			path.lineTo(start.x, height_view - itemHeight);
			path.lineTo(end.x, height_view - itemHeight);
			path.lineTo(end.x, end.y);
			path.lineTo(start.x, start.y);

			canvas.drawPath(path, paint);
		}

	}

	/******************** 画点的背景坐标 END **************************************************/

	private Canvas canvas;
	private Paint paint;
	float startX;
	float stopX;
	float startY;
	float stopY;
	/******************
	 * 画各个点之间的连接线 START
	 ************************************************************/

	private void drawPointLines(Canvas canvas) {
		this.canvas = canvas;
		paint = new Paint();

		paint.setColor(Color.parseColor(("#EBEBEB")));
		paint.setStrokeWidth(line_width_and);

		// Starting at 2 skips the segment into point 0, so only points 1 to 30 are joined.
		for (int i = 2; i < list.size(); i++) {

			Point start = list.get(i - 1);
			Point end = list.get(i);
			startX = start.x;
			startY = start.y;
			stopX = end.x;
			stopY = end.y;

				canvas.drawLine(startX, startY, stopX, stopY, paint);
			Logs.i("TAGG", "-----------");
		}
	}


	/**************** 画各个点之间的连接线 END ************************************************/

	/****************
	 * 画点 START
	 ************************************************************/

	public void drawPointsAndDate(Canvas canvas) {
		Paint paint = new Paint();
		for (int i = 0; i < list.size(); i++) {
			Point point = list.get(i);

			// A filled red circle of radius 6, then a white outline of stroke 2 over it.
			paint.setStrokeWidth(point.stroke);
			paint.setColor(Color.parseColor("#FE5455"));
			paint.setStyle(Paint.Style.FILL);

			canvas.drawCircle(point.x, point.y, point.radus, paint);

			paint.setColor(Color.parseColor("#FFFFFF"));
			paint.setStyle(Paint.Style.STROKE);
			canvas.drawCircle(point.x, point.y, point.radus, paint);

						/* 点对应的日期文字 */
			paint = new Paint();

			String[] desc=null;
			desc=Point.desc;

			paint.setColor(Color.parseColor("#FFFFFF"));
			paint.setTextSize(txt_size_x);

			Rect rect = new Rect();
			// Measures desc[0] without its last character; the baseline is centred in the bottom
			// band: height 700, text height 30 gives 700 - (100 - 30) / 2 = 665.
			paint.getTextBounds(desc[0], 0, desc[0].length() - 1, rect);
			int w = rect.width();
			int h = rect.height();
			int textX = point.x + w / 2;
			int textY = height_view - (height_view / item - h) / 2;

			// Only the first and last points are labelled, each string losing its first and last
			// character; the last reads desc[29], so the array needs at least 30 entries of two or
			// more characters.
			if (i == 0) {

				String first = desc[0].substring(1,
						desc[0].length() - 1);

				canvas.drawText(first, textX + getResources().getDimension(R.dimen.graphview_margin_left2), textY + 5,
						paint);

			} else if (i == list.size() - 1) {

				String last = desc[29].substring(1,
						desc[29].length() - 1);
				canvas.drawText(last, textX - getResources().getDimension(R.dimen.graphview_margin_right),
						textY + 5, paint);

			}

		}
	}

	/**************** 画点 END ************************************************/

	/****************
	 * 画横向线START
	 ************************************************************/

	private void drawHorLines(Canvas canvas) {

		Paint paint = new Paint();
		paint.setColor(Color.parseColor("#FFFFFF"));
		paint.setStrokeWidth(line_width);// 线的宽度

		int startX = 0;
		int stopX = 0;
		int startY = 0;
		int stopY = 0;

		// Loops over bands 1 to 6 but draws only the top edge and the line at six sevenths of the
		// height plus line_width, both across the full screen width.
		for (int i = 0; i < item - 1; i++) {

			startX = 0;
			stopX = Constant.screenWidth;

			startY = (height_view / item) * (1 + i) + line_width;
			stopY = startY;

			if (i == 0) {
				canvas.drawLine(startX, 0, stopX, 0, paint);
			} else if (i == item - 2) {
				canvas.drawLine(startX, startY, stopX, stopY, paint);
			}

		}

	}

	/**************** 画横向线 END ************************************************/

	static class Point {

		// 半径
		int radus = 6;
		// 实心点描边宽度
		int stroke = 2;
		// 坐标系x值
		int x;
		int y;
		/**
		 * Copies the array reference once, when Point is first initialized; a new array stored in
		 * StoreIncomeActivity.incomeDaysArray later is not seen here.
		 */
		static String[] desc=  StoreIncomeActivity.incomeDaysArray;
	}

	/**************** 触屏滚动事件 STAR ************************************************/
	@Override
	public boolean onTouchEvent(MotionEvent event) {

		int action = event.getAction();
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			xDown = (int) event.getX();

			break;

		case MotionEvent.ACTION_MOVE:
			xUp = (int) event.getX();

			int mPastScrollX = getScrollX();
			// Dragging left raises scrollX: from 0, a move from 300 to 280 gives 20; results
			// outside 0 to width - width_view are dropped.
			int mActualScrollX = mPastScrollX - (xUp - xDown);
			if (mActualScrollX >= 0 && mActualScrollX <= width - width_view)
				scrollTo(mActualScrollX, 0);
			xDown = xUp;
			break;

		}

		// Consumes every event, including ACTION_DOWN, so the move events of the gesture keep
		// arriving.
		return true;
	}

	/**************** 触屏滚动事件 END ************************************************/
}
