// Stand-in for QMUI arch's start-up hook: keeps the application that the app hands it.
package com.qmuiteam.qmui.arch;

import android.app.Application;

public final class e_2 {

    private static Application application;

    private e_2() {
    }

    public static void d(Application app) {
        application = app;
    }
}
