// Stand-in for the live-class SDK (no registry serves it; it talks to its maker's live servers):
// only the members the app calls or implements.
package com.baijiahulian.livecore.models.imodels;

import java.util.List;

public interface ISurveyReceiveModel {
    Survey getSurvey();

    interface Survey {
        String getQuestion();

        List<?> getOptionList();
    }
}
