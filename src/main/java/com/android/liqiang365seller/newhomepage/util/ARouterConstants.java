/*
 * Route path strings for screens, kept as public static final constants so callers reference one
 * spelling instead of repeating literals.
 */
package com.android.liqiang365seller.newhomepage.util;

public class ARouterConstants {
    public static final String ACTIVITY_NEWHOMEPAGE = "/app/activity_newhomepage";
    public static final String ACTIVITY_STOREEARNINGS = "/app/activity_storeearnings";
    public static final String ACTIVITY_USERCENTER = "/app/activity_usercenter";
    public static final String ACTIVITY_DDHX = "/app/activity_ddhx";
    public static final String ACTIVITY_MSG = "/app/activity_msg";
    public static final String ACTIVITY_LIVEROOMDD = "/app/activity_liveroomdd";
    /**
     * The constant name and the end of its path differ here: ACTIVITY_LIVEHIS maps to
     * activity_livehistory, so search by value, not by name, when tracing this route.
     */
    public static final String ACTIVITY_LIVEHIS = "/app/activity_livehistory";
    public static final String ACTIVITY_XUNIPRODUCTHX = "/app/activity_xuniproducthx";

    /**
     * Every value in both groups starts with /app/ and differs from all the others. A duplicated
     * path would make two names point at one destination.
     */
    public static final String ACTIVITY_LIVEROOMSESSION="/app/activity_liveroomsession";
    public static final String ACTIVITY_ASSOCIATEDANCHOR="/app/activity_associatedanchor";
    public static final String ACTIVITY_LIVEUSERCENTER="/app/activity_liveusercenter";
    public static final String DRAWDETAIL_ACTIVITY="/app/drawdetail_activity";
    public static final String FENSINICKSETTING_ACTIVITY="/app/fensinicksetting_activity";
    public static final String ACTIVITY_WITHDRAWAL="/app/activity_withdrawal";
    public static final String ACTIVITY_FXJJ="/app/activity_fxjj";
}
