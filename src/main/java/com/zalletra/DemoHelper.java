/*
 * Keeps one DemoModel, built on the first getModel call from UApplications.applicationContext, so
 * that context must be set before then.
 */
package com.zalletra;

import com.zalletra.controller.UApplications;

/**
 * Holds the chat settings model of the app.
 */
public class DemoHelper {

    private static DemoHelper instance;

    private DemoModel demoModel;

    public static synchronized DemoHelper getInstance() {
        if (instance == null) {
            instance = new DemoHelper();
        }
        return instance;
    }

    public DemoModel getModel() {
        if (demoModel == null) {
            demoModel = new DemoModel(UApplications.applicationContext);
        }
        return demoModel;
    }
}
