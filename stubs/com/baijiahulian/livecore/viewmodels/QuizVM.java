// Stand-in for the live-class SDK (no registry serves it; it talks to its maker's live servers):
// only the members the app calls or implements.
package com.baijiahulian.livecore.viewmodels;

import com.baijiahulian.livecore.models.LPJsonModel;
import rx.Observable;

public interface QuizVM {
    Observable<LPJsonModel> getObservableOfQuizStart();

    Observable<LPJsonModel> getObservableOfQuizRes();

    Observable<LPJsonModel> getObservableOfQuizEnd();

    Observable<LPJsonModel> getObservableOfQuizSolution();
}
