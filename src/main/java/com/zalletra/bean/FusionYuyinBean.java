/*
 * Serializable wrapper whose only content is a nested entity holding a speech URL.
 */
package com.zalletra.bean;

import java.io.Serializable;

public class FusionYuyinBean implements Serializable {

    public static class DataEntity implements Serializable {
        private String speechUrl;

        public String getSpeechUrl() {
            return speechUrl;
        }
    }
}
