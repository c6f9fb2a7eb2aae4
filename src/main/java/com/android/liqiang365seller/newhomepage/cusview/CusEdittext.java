/*
 * Limits numeric input in an EditText to an upper bound. setRegion stores the bounds and the
 * Context used for toasts, and switches the field to number input. setTextWatcher then attaches a
 * listener that parses the full text on each change; when the value is above max, it replaces the
 * text with max and shows a toast. No other edits are made, so text that is below max, empty or
 * unparsable is left as typed.
 */
package com.android.liqiang365seller.newhomepage.cusview;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.android.liqiang365seller.utils.ToastTools;

public class CusEdittext extends AppCompatEditText {
    private Context context;

    public CusEdittext(Context context) {
        super(context);
        this.context = context;
    }

    public CusEdittext(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public CusEdittext(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * Both bounds stay 0.0 until setRegion runs, so if the listener is attached first, any entry
     * above 0 is replaced with "0".
     */
    private double max, min;

    public void setRegion(double max, double min, Context context) {
        setInputType(InputType.TYPE_CLASS_NUMBER);
        this.max = max;
        this.min = min;
        this.context = context;
    }

    /**
     * Each call adds one more listener, so calling it twice runs the check twice per edit.
     */
    public void setTextWatcher() {
        this.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (start < 0) {
                    return;
                }
                // -1 means no limit was set
                if (min == -1 || max == -1) {
                    return;
                }
                try {
                    // Empty text throws, and the text is left as it is.
                    double aDouble = Double.parseDouble(s.toString());
                    if (aDouble > max) {
                        String s2 = max == Math.rint(max) ? String.valueOf((long) max) : String.valueOf(max);
                        // With max 100, typing 150 replaces the text with "100"; a whole max is
                        // written without a decimal part.
                        setText(s2);
                        // setText above runs this listener again, and that pass stops because the
                        // new text equals max. The toast appends max as a double, so a max of 100
                        // shows as 100.0.
                        ToastTools.showShort(context, "金额不能超过" + max + "元");
                    } else if (aDouble < min) {
                        String s2 = String.valueOf(min);
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
}
