/*
 * Stand-in for ShareSDK's onekeyshare (cn.sharesdk.onekeyshare), which no registry here serves. Own code, written
 * from how the app calls it.
 */
package cn.sharesdk.onekeyshare;

/** Look of the share panel. */
public enum OnekeyShareTheme {
    CLASSIC
}
