/*
 * Shows a user-agreement dialog whose two agreement titles in the text become tappable links, with
 * agree and disagree buttons that close it and report the choice through OnAgreeBtnClickListener.
 * The base constructor inflates the layout and calls initView, which builds the spans and wires
 * the buttons. onCreate later moves the window to the centre. Back presses and outside taps are
 * blocked, so only a button closes the dialog.
 */
package com.android.liqiang365seller.dialog

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.widget.TextView
import com.android.liqiang365seller.R
import com.android.liqiang365seller.dialog.base.CustomBottomSelectDialog

/**
 * 介绍：用户协议 - dialog
 */

class AgreementDialog(context: Context, layoutId: Int, onAgreeBtnClickListener: OnAgreeBtnClickListener) : CustomBottomSelectDialog(context, layoutId) {
    /**
     * This is assigned only after the base constructor has already run initView. initView may
     * therefore use it only inside click handlers, which read it later.
     */
    private var onAgreeBtnClickListener: OnAgreeBtnClickListener? = onAgreeBtnClickListener

    override fun initView(dialog: CustomBottomSelectDialog) {
        val content = findViewById<TextView>(R.id.tv_content).text.toString()
        val style = SpannableString(content)
        //用户协议和隐私协议 在文本里的位置
        val startPrivacy = content.lastIndexOf("《隐私协议》")
        // Both titles must appear in the layout text, because lastIndexOf gives -1 for a missing
        // one and setSpan then throws. startPrivacyEnd holds the start of the user agreement
        // title.
        val startPrivacyStart = startPrivacy
        val tempPrivacy = content.lastIndexOf("《用户协议》")
        val startPrivacyEnd = tempPrivacy
        // Each span covers six characters, the length of a 《…》 title. A title starting at index 10
        // gets 10 to 16.
        style.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Clears the highlight that LinkMovementMethod paints on a tapped span.
                if (widget is TextView) {
                    (widget).highlightColor = context.resources.getColor(R.color.transparent)
                }
                //显示隐私协议
                onAgreeBtnClickListener?.onPrivacyAgreementClick()
            }

            // Draws the link in blue with no underline.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = context.resources.getColor(R.color.blue1)
                ds.isUnderlineText = false
            }
        }, startPrivacyStart, startPrivacyStart + 6, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        style.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                if (widget is TextView) {
                    (widget).highlightColor = context.resources.getColor(R.color.transparent)
                }
                //显示用户协议
                onAgreeBtnClickListener?.onUserAgreementClick()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = context.resources.getColor(R.color.blue1)
                ds.isUnderlineText = false
            }
        }, startPrivacyEnd, startPrivacyEnd + 6, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        findViewById<TextView>(R.id.tv_content).text = style
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        findViewById<TextView>(R.id.tv_content).movementMethod = LinkMovementMethod.getInstance()
        findViewById<TextView>(R.id.tv_content).highlightColor = context.resources.getColor(R.color.transparent)
        findViewById<TextView>(R.id.tv_disagree).setOnClickListener {
            // The dialog closes before the listener runs, so the listener sees it already
            // dismissed.
            dismiss()
            onAgreeBtnClickListener?.onDisAgreeBtnClick()
        }
        findViewById<TextView>(R.id.tv_agree).setOnClickListener {
            dismiss()
            onAgreeBtnClickListener?.onAgreeBtnCick()
        }
        // Replaces the base's true. Together with onKeyDown, this leaves only the two buttons able
        // to close the dialog.
        setCanceledOnTouchOutside(false)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Consumes the back key so it cannot dismiss the dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    interface OnAgreeBtnClickListener{
        fun onAgreeBtnCick()
        fun onPrivacyAgreementClick()
        fun onUserAgreementClick()
        fun onDisAgreeBtnClick()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs at first show, after the constructor, so CENTER replaces the base's BOTTOM
        // gravity.
        val window: Window? = window
        val params = window?.attributes
        params?.gravity = Gravity.CENTER
    }
}
