/*
 * Holds a member id and a student job id for a TeaVoiceCorrectView presenter, and setInitData
 * stores both together.
 */
package com.zalletra.main.corrrctJob.presenter;

import com.zalletra.main.base.RxPresnter;
import com.zalletra.main.corrrctJob.view.TeaVoiceCorrectView;

public class TeaVoiceCorrectPresenter extends RxPresnter<TeaVoiceCorrectView> {
    private String memberId;
    private String moocStudentJobId;

    private void setInitData(String memberId, String moocStudentJobId){
        this.memberId=memberId;
        this.moocStudentJobId=moocStudentJobId;
    }
}
