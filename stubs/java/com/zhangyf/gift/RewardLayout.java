// Stand-in for the gift-combo view com.zhangyf.gift.RewardLayout, which no registry serves here.
package com.zhangyf.gift;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A column of gift rows. put(gift) either combos into the shown row of the same gift (adapter.checkUnique,
 * then onUpdate, and the row's stay starts again) or adds a new row inflated from the layout given by the
 * {@code app:gift_item_layout} attribute (onInit, then addAnim). A row that stays STAY_MS without a new combo
 * plays adapter.outAnim(), is removed and reported with onComboEnd; when MAX_ROWS rows are shown, the oldest
 * is removed at once for a new gift and reported with onKickEnd.
 */
public class RewardLayout extends LinearLayout {

    public interface GiftAdapter<T> {
        View onInit(View view, T gift);

        View onUpdate(View view, T oldGift, T newGift);

        void addAnim(View view);

        AnimationSet outAnim();

        boolean checkUnique(T oldGift, T newGift);

        T generateBean(T gift);

        void onComboEnd(T gift);

        void onKickEnd(T gift);
    }

    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";
    private static final int MAX_ROWS = 3;
    private static final long STAY_MS = 3000L;

    private final int itemLayout;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Row> rows = new ArrayList<Row>();
    private GiftAdapter<Object> adapter;
    private boolean paused;

    public RewardLayout(Context context) {
        this(context, null);
    }

    public RewardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        itemLayout = attrs == null ? 0 : attrs.getAttributeResourceValue(APP_NS, "gift_item_layout", 0);
    }

    @SuppressWarnings("unchecked")
    public <T> void setGiftAdapter(GiftAdapter<T> giftAdapter) {
        adapter = (GiftAdapter<Object>) (GiftAdapter<?>) giftAdapter;
    }

    public <T> void put(T gift) {
        if (adapter == null || gift == null) {
            return;
        }
        for (Row row : rows) {
            if (!row.leaving && adapter.checkUnique(row.gift, gift)) {
                View updated = adapter.onUpdate(row.view, row.gift, gift);
                if (updated != null && updated != row.view) {
                    replaceView(row, updated);
                }
                scheduleEnd(row);
                return;
            }
        }
        if (itemLayout == 0) {
            throw new IllegalStateException("RewardLayout needs app:gift_item_layout");
        }
        if (rows.size() >= MAX_ROWS) {
            kick(rows.get(0));
        }
        Row row = new Row(adapter.generateBean(gift));
        View view = LayoutInflater.from(getContext()).inflate(itemLayout, this, false);
        View shown = adapter.onInit(view, row.gift);
        row.view = shown != null ? shown : view;
        addView(row.view);
        rows.add(row);
        adapter.addAnim(row.view);
        scheduleEnd(row);
    }

    public void onResume() {
        paused = false;
        for (Row row : rows) {
            if (!row.leaving) {
                scheduleEnd(row);
            }
        }
    }

    /** Rows stay while paused; their stay starts again on resume. */
    public void onPause() {
        paused = true;
        for (Row row : rows) {
            handler.removeCallbacks(row.end);
        }
    }

    public void onDestroy() {
        for (Row row : rows) {
            handler.removeCallbacks(row.end);
            handler.removeCallbacks(row.remove);
        }
        rows.clear();
        removeAllViews();
    }

    private void scheduleEnd(Row row) {
        handler.removeCallbacks(row.end);
        if (!paused) {
            handler.postDelayed(row.end, STAY_MS);
        }
    }

    private void replaceView(Row row, View view) {
        int index = indexOfChild(row.view);
        removeView(row.view);
        addView(view, index);
        row.view = view;
    }

    private void kick(Row row) {
        handler.removeCallbacks(row.end);
        handler.removeCallbacks(row.remove);
        rows.remove(row);
        row.view.clearAnimation();
        removeView(row.view);
        adapter.onKickEnd(row.gift);
    }

    /** One shown gift: its bean, its view and the two timed steps of its end. */
    private class Row {
        final Object gift;
        View view;
        boolean leaving;

        final Runnable remove = new Runnable() {
            @Override
            public void run() {
                rows.remove(Row.this);
                removeView(view);
                adapter.onComboEnd(gift);
            }
        };

        final Runnable end = new Runnable() {
            @Override
            public void run() {
                leaving = true;
                AnimationSet out = adapter.outAnim();
                if (out == null) {
                    remove.run();
                    return;
                }
                view.startAnimation(out);
                handler.postDelayed(remove, out.computeDurationHint());
            }
        };

        Row(Object gift) {
            this.gift = gift;
        }
    }
}
