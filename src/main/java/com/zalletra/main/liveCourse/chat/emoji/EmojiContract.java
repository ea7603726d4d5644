/*
 * Contract for a paged emoji grid. The view supplies its columns and rows per page. The presenter
 * answers item, per-page count and page count queries, and reacts to page selection and size
 * changes.
 */
package com.zalletra.main.liveCourse.chat.emoji;

import com.baijiahulian.livecore.models.imodels.IExpressionModel;
import com.zalletra.base.LiveBasePresenter;
import com.zalletra.base.LiveBaseView;

interface EmojiContract {

    interface View extends LiveBaseView<EmojiContract.Presenter> {

        int getSpanCount();

        int getRowCount();

    }

    interface Presenter extends LiveBasePresenter {

        IExpressionModel getItem(int pageNumber, int position);

        int getCount(int pageNumber);

        int getPageCount();

        int getPageOfCurrentFirstItem();

        void onPageSelected(int position);

        void onSizeChanged();

    }

}
