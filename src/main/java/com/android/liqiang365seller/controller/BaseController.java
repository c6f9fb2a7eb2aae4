package com.android.liqiang365seller.controller;

/**
 * 网络控制器的基类（如 LiveController）。
 */
public class BaseController {
}
