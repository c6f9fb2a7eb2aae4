/*
 * Base for dialogs that fill the screen width at the bottom. The constructor inflates the given
 * layout, sizes and places the window, then calls the subclass's initView, where subclasses look
 * up and wire their views.
 */
package com.android.liqiang365seller.dialog.base

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import com.android.liqiang365seller.R
import com.android.liqiang365seller.utils.ScreenUtils

/**
 *
 * 底部弹出
 * layoutId:布局ID
 *
 */
abstract class CustomBottomSelectDialog(
    context: Context,
    layoutId: Int
) : Dialog(context, R.style.BottomSelectDialog) {

/**
 * 子类需要使用布局中的控件并对控件进行处理在此重写
 */
abstract fun initView( dialog: CustomBottomSelectDialog)

    init {
        this.setContentView(layoutId)
        this.setCanceledOnTouchOutside(true)
        val attributes = this.window!!.attributes
        //底部显示
        attributes.gravity = Gravity.BOTTOM
        //设置宽度铺满,高度自适应
        attributes.width = ScreenUtils.getScreenWidth(context)
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
        this.window!!.attributes = attributes
        this.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        // This runs before subclass property initializers, so subclass fields are still unset
        // inside initView.
        initView(this)
    }

}
