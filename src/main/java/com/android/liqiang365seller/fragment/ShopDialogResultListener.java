/*
 * Handles the three buttons of the store dialog shown over ShopFragment. Each button closes the
 * dialog first. Share and add-product then read the fragment's package-private store fields. Share
 * needs storeMsgVo to be loaded already.
 */
package com.android.liqiang365seller.fragment;

import android.content.Intent;

import com.android.liqiang365seller.activity.ProductAddActivity;
import com.android.liqiang365seller.utils.alert.AlertDialogBlack;

class ShopDialogResultListener implements AlertDialogBlack.OnResultListener{
    final ShopFragment shopFragment;
    final AlertDialogBlack dialog;
    ShopDialogResultListener(ShopFragment shopFragment,AlertDialogBlack dialog){
        this.shopFragment = shopFragment;
        this.dialog = dialog;
    }
    @Override
    public void onShare() {
        // Title is the store name and the text is the intro with the store URL appended. The URL
        // is passed again as both link arguments, and the logo is the image.
        dialog.dismiss();
        //分享
        shopFragment.showShare(shopFragment.activity,
                shopFragment.storesVo.getName(),
                shopFragment.storeMsgVo.getStore().getIntro()+shopFragment.storeMsgVo.getStore().getUrl(),
                shopFragment.storeMsgVo.getStore().getUrl(), shopFragment.storeMsgVo.getStore().getUrl(),
                shopFragment.storesVo.getLogo());
    }

    @Override
    public void onAddProduct() {
        dialog.dismiss();
        Intent intent = new Intent(shopFragment.activity, ProductAddActivity.class);
        // Opens ProductAddActivity for the current store, with isfrom set to "2".
        intent.putExtra("store_id",shopFragment.storesVo.getStore_id());
        intent.putExtra("isfrom","2");
        shopFragment.startActivity(intent);
    }

    @Override
    public void close() {
        dialog.dismiss();
    }
}
