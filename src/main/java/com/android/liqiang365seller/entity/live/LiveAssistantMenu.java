/*
 * Describes one menu entry as an int menu_resId, a text label and a menu_id, with eight public
 * constants giving the menu_id values 1 through 8.
 */
package com.android.liqiang365seller.entity.live;

public class LiveAssistantMenu {
    /**
     * The constants are all distinct, so code can switch on getMenu_id() to tell entries apart; a
     * new entry needs a value not already used.
     */
    public static final int menu_id_pro = 1;//商品
    public static final int menu_id_coupon = 2;//优惠券
    public static final int menu_id_draw = 3;//抽奖
    public static final int menu_id_data = 4;//数据
    public static final int menu_id_live_room = 5;//房间管理
    public static final int menu_id_pending = 6;//待开通
    public static final int menu_id_notice = 7;//司仪
    public static final int menu_id_beauty = 8;//美颜

    private int menu_resId;
    private String menu_text;
    private int menu_id;

    public int getMenu_id() {
        return menu_id;
    }

    public void setMenu_id(int menu_id) {
        this.menu_id = menu_id;
    }

    /**
     * This is the only constructor, so every entry must be given all three values up front.
     */
    public LiveAssistantMenu(int menu_resId, String menu_text, int menu_id){
        this.menu_resId = menu_resId;
        this.menu_text = menu_text;
        this.menu_id = menu_id;
    }

    public int getMenu_resId() {
        return menu_resId;
    }

    public void setMenu_resId(int menu_resId) {
        this.menu_resId = menu_resId;
    }

    public String getMenu_text() {
        return menu_text;
    }

    public void setMenu_text(String menu_text) {
        this.menu_text = menu_text;
    }
}
