/*
 * Static helpers that restyle TextView text: invisible prefixes that act as an indent, an
 * HTML-coloured tail, strike-through and underline paint flags, and a character-range conversion.
 * Two instance methods build red-to-green gradient shaders.
 */
package com.android.liqiang365seller.utils;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

public class TextViewUtil {

    public static void setTwoMissTen(TextView ts_quest,String s) {
        // The prefix is four fixed characters, then s, then an "a". The span covers exactly that
        // prefix and colours it with alpha 0, so it takes up space but is not seen. For s = "ab"
        // the hidden span is 4 + 2 + 1 = 7 characters. Calling this twice stacks a second prefix
        // in front of the first.
        SpannableStringBuilder spannableString = new SpannableStringBuilder("缩进缩进"+s+"a" + ts_quest.getText());
        spannableString.setSpan(new ForegroundColorSpan(0x00000000), 0, "缩进缩进".length()+s.length()+1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ts_quest.setText(spannableString);
    }

    public static void setTwoMissFive(TextView ts_quest,String s) {
        // Same idea without the fixed characters. For s = "ab" the first 3 characters are
        // transparent.
        SpannableStringBuilder spannableString = new SpannableStringBuilder(s+"a" + ts_quest.getText());
        spannableString.setSpan(new ForegroundColorSpan(0x00000000), 0, (s+"a").length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ts_quest.setText(spannableString);
    }

    public static void setTwoMiss(TextView ts_quest) {
        SpannableStringBuilder spannableString = new SpannableStringBuilder("缩进" + ts_quest.getText());
        // Hides only the two prefix characters, giving an indent as wide as those two characters.
        spannableString.setSpan(new ForegroundColorSpan(0x00000000), 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ts_quest.setText(spannableString);
    }


    /**
     * Both strings are parsed as HTML, so any markup inside noColor or colorText is interpreted, not
     * shown literally.
     */
    public static void setSomeColor(TextView textView,int color,String noColor,String colorText){
        // color is written into the font tag as its decimal int value.
        textView.setText(Html.fromHtml(
                noColor   +  "<font color='" + color + "'>" +  colorText+ "</font>"));
    }

    /**
     * 添加删除线
     */
    public static void addLine(TextView textView) {
        //添加中间横线
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG
                | Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * 添加底部线
     */
    public static void addButtomLine(TextView textView) {
        //添加下划线
        textView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG |             //下划线
                Paint.ANTI_ALIAS_FLAG);               //消除锯齿
    }

    public Shader getGradientColorLtoR(float width) {
        // The gradient runs from red at x = width / 4 to green at x = width. CLAMP keeps
        // everything left of width / 4 solid red, so for width 400 red holds up to x = 100.
        return new LinearGradient(width / 4, 0, width, 0, Color.RED, Color.GREEN,
                Shader.TileMode.CLAMP);//从左到右渐变
    }

    public Shader getGradientColorTtoB(float height) {
        // Vertical version of the same gradient: solid red until height / 4, then shading to green
        // at height.
        return new LinearGradient(0, height / 4, 0, height, Color.RED, Color.GREEN,
                Shader.TileMode.CLAMP);//从上到下渐变
    }

    /**
     * setFlags(0) clears every paint flag, anti-aliasing included.
     */
    private void removeLine(TextView textView) {
        //去掉所有的装饰
        textView.getPaint().setFlags(0);
    }

    /**
     * Replaces all flags, so anti-aliasing or an underline set earlier is dropped.
     */
    private void addCenterLine(TextView textView) {
        //添加中间横线
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }

    private void addjuchiLine(TextView textView) {
        //抗锯齿
        textView.getPaint().setAntiAlias(true);
    }

    public static String toDBC(String input) {
        char[] c = input.toCharArray();

        for (int i = 0; i < c.length; i++) {
            // 12288 becomes 32, a plain space.
            if (c[i] == 12288) {
                c[i] = (char) 32;
                continue;
            }
            // Chars strictly between 65280 and 65375 are shifted down by 65248, so 65281..65374
            // map to 33..126; all other chars are kept. For example, 65313 becomes 65.
            if (c[i] > 65280 && c[i] < 65375)
                c[i] = (char) (c[i] - 65248);
        }
        return new String(c);
    }


}
