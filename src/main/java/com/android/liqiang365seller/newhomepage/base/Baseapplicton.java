/*
 * Declares an empty class with no fields, constructors or methods beyond the default.
 */
package com.android.liqiang365seller.newhomepage.base;

public class Baseapplicton {
}
