// Stand-in for the analytics SDK's configuration: no analytics are collected or sent.
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {

    private UMConfigure() {
    }

    public static void preInit(Context context, String appKey, String channel) {
    }
}
