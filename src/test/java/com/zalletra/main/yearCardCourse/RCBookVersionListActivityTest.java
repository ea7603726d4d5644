package com.zalletra.main.yearCardCourse;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.zalletra.controller.UApplications;
import com.zalletra.main.R;
import com.zalletra.main.yearCardCourse.activity.RCBookVersionListActivity;
import com.zalletra.utils.Utils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

import okhttp3.mockwebserver.MockWebServer;

/**
 * The versions of the books a card holds: each book with its edition, and a tap shows the
 * edition's description.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = UApplications.class)
public class RCBookVersionListActivityTest {

    private MockWebServer server;

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    @Test
    public void versionsAreListedAndDescribed() throws Exception {
        server = YearCardBackend.start(Collections.singletonMap("v3/mobile/choose_book/show_choose_book.mo",
                "{\"returnCode\":\"0\",\"data\":{\"courseTitle\":\"三年级书单\",\"bookList\":["
                        + "{\"bookName\":\"草房子\",\"author\":\"曹文轩\",\"bookPublish\":\"人民文学出版社\",\"coverImage\":\"\","
                        + "\"bookDesc\":\"2019年版，附导读\",\"showTitle\":\"版本信息\"}]}}"));

        // as the book list of the card opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RCBookVersionListActivity.class);
        intent.putExtra("courseCardId", "c9");
        RCBookVersionListActivity versions = Robolectric.buildActivity(RCBookVersionListActivity.class, intent).setup().get();
        final TextView title = versions.findViewById(R.id.main_top_title);
        YearCardBackend.waitUntil(() -> "三年级书单".equals(title.getText().toString()));
        RecyclerView list = versions.findViewById(R.id.rc_recy);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        RecyclerView.ViewHolder book = list.findViewHolderForAdapterPosition(0);
        assertEquals("人民文学出版社", ((TextView) book.itemView.findViewById(R.id.tv)).getText().toString());

        book.itemView.performClick();
        TextView desc = Utils.rcBookDetailDialog.findViewById(R.id.tv_txt);
        assertEquals("2019年版，附导读", desc.getText().toString());
    }
}
