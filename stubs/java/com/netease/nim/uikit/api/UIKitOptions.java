// Stand-in for the NetEase NIM UIKit (com.netease.nim.uikit.api.UIKitOptions).
package com.netease.nim.uikit.api;

public class UIKitOptions {
    /** Whether "@" mentions are offered in the input bar. */
    public boolean aitEnable = true;
}
