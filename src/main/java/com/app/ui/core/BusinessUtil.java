/*
 * init has an empty body, so calling it once or many times has no effect.
 */
package com.app.ui.core;

/**
 * Start-up hook for business modules, called once from BaseApplication.onCreate. This app has no
 * module that registers anything here, so it does nothing.
 */
public class BusinessUtil {

    public static void init() {
    }
}
