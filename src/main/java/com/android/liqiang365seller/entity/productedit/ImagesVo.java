/*
 * Holds one product image address as a string.
 */
package com.android.liqiang365seller.entity.productedit;

import com.android.liqiang365seller.entity.base.BABaseVo;

/**
 * 商品图片
 */
public class ImagesVo extends BABaseVo {

    /**
     * Null until set; nothing checks that it is a valid address.
     */
    private String image;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
