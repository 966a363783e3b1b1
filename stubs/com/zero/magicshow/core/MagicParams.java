// Stand-in for the camera library's context holder: the application context, set by App.
package com.zero.magicshow.core;

import android.content.Context;

public final class MagicParams {

    public static Context context;

    private MagicParams() {
    }
}
