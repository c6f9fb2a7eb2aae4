/*
 * Fills a route map for group "app": loadInto adds one RouteMeta per ARouterConstants path, each
 * naming the activity class that serves it, and the private put helper builds every entry the same
 * way, so a new screen needs one put line. Keys are the constant values as they stand. The class
 * keeps no state, so loadInto can run more than once and simply writes the same keys again.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.android.liqiang365seller.newhomepage.activity.AssAnchorActivity;
import com.android.liqiang365seller.newhomepage.activity.DdhxActivity;
import com.android.liqiang365seller.newhomepage.activity.DrawDetailActivity;
import com.android.liqiang365seller.newhomepage.activity.FXJJActivity;
import com.android.liqiang365seller.newhomepage.activity.FensiNickSettingActivity;
import com.android.liqiang365seller.newhomepage.activity.LiveHistoryActivity;
import com.android.liqiang365seller.newhomepage.activity.LiveRoomDDActivity;
import com.android.liqiang365seller.newhomepage.activity.LiveRoomSessionActivity;
import com.android.liqiang365seller.newhomepage.activity.LiveUserCenterActivity;
import com.android.liqiang365seller.newhomepage.activity.MsgActivity;
import com.android.liqiang365seller.newhomepage.activity.NewHomePageActivity;
import com.android.liqiang365seller.newhomepage.activity.StoreEarningsActivity;
import com.android.liqiang365seller.newhomepage.activity.UserCenterActivity;
import com.android.liqiang365seller.newhomepage.activity.WithdrawalActivity;
import com.android.liqiang365seller.newhomepage.activity.XuniProductHxActivity;
import com.android.liqiang365seller.newhomepage.util.ARouterConstants;

import java.util.Map;

/**
 * The route table of group "app", in the form ARouter's compiler generates from @Route: every path of
 * ARouterConstants and each build("/app/...") call, to the activity that serves it.
 * Reached through ARouter$$Root$$app, which the build registers with ARouter (android-res.sh).
 */
public class ARouter$$Group$$app implements IRouteGroup {
  /**
   * Writes into the caller's map, and Map.put replaces, so two constants with the same value leave
   * only the later activity: if ACTIVITY_MSG held the same string as ACTIVITY_DDHX, that path
   * would open MsgActivity.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Order of the puts matters only for such equal paths; otherwise each line stands alone.
    put(atlas, ARouterConstants.ACTIVITY_NEWHOMEPAGE, NewHomePageActivity.class);
    put(atlas, ARouterConstants.ACTIVITY_STOREEARNINGS, StoreEarningsActivity.class);
    put(atlas, ARouterConstants.ACTIVITY_USERCENTER, UserCenterActivity.class);
    put(atlas, ARouterConstants.ACTIVITY_DDHX, DdhxActivity.class);
    put(atlas, ARouterConstants.ACTIVITY_MSG, MsgActivity.class);
    put(atlas, ARouterConstants.ACTIVITY_LIVEROOMDD, LiveRoomDDActivity.class);
    put(atlas, ARouterConstants.ACTIVITY_LIVEHIS, LiveHistoryActivity.class);
    put(atlas, ARouterConstants.ACTIVITY_XUNIPRODUCTHX, XuniProductHxActivity.class);
    put(atlas, ARouterConstants.ACTIVITY_LIVEROOMSESSION, LiveRoomSessionActivity.class);
    put(atlas, ARouterConstants.ACTIVITY_ASSOCIATEDANCHOR, AssAnchorActivity.class);
    put(atlas, ARouterConstants.ACTIVITY_LIVEUSERCENTER, LiveUserCenterActivity.class);
    put(atlas, ARouterConstants.DRAWDETAIL_ACTIVITY, DrawDetailActivity.class);
    put(atlas, ARouterConstants.FENSINICKSETTING_ACTIVITY, FensiNickSettingActivity.class);
    put(atlas, ARouterConstants.ACTIVITY_WITHDRAWAL, WithdrawalActivity.class);
    put(atlas, ARouterConstants.ACTIVITY_FXJJ, FXJJActivity.class);
  }

  /**
   * Each path is used twice, as map key and as the RouteMeta's own path, so the two always agree.
   * The group is fixed to "app", the name ARouter$$Root$$app maps to this class. null and -1 fill
   * the parameter-type and priority places, and -2147483648 is Integer.MIN_VALUE.
   */
  private static void put(Map<String, RouteMeta> atlas, String path, Class<?> activity) {
    atlas.put(path, RouteMeta.build(RouteType.ACTIVITY, activity, path, "app", null, -1, -2147483648));
  }
}
