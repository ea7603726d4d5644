/*
 * Builds three videos with download states 0, 1 and 2. It checks that the adapter writes the
 * matching state text into each inflated cell's state field.
 */
package com.zalletra.adapters;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalletra.beanNew.ProductVedioDownLoadListBean;
import com.zalletra.main.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ProductDownLoadGridViewAdapterTest {

    @Test
    public void eachVideoShowsItsDownloadState() {
        List<ProductVedioDownLoadListBean.DataBean.VideoListBean> videos = new ArrayList<>();
        // The state values 0, 1 and 2 line up with expected[0..2]: not downloaded, downloading,
        // downloaded.
        for (int state = 0; state <= 2; state++) {
            ProductVedioDownLoadListBean.DataBean.VideoListBean video = new ProductVedioDownLoadListBean.DataBean.VideoListBean();
            video.setVideoName("v" + state);
            video.setDownLoadStatu(state);
            videos.add(video);
        }
        ProductDownLoadGridViewAdapter adapter = new ProductDownLoadGridViewAdapter(RuntimeEnvironment.getApplication(), videos);
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        String[] expected = {"下载", "下载中", "已下载"};
        // Each getView call passes a null convertView, so every position gets its own freshly
        // bound cell rather than a reused one.
        for (int i = 0; i < 3; i++) {
            TextView state = adapter.getView(i, null, parent).findViewById(R.id.tv_download_state);
            assertEquals(expected[i], state.getText().toString());
        }
    }
}
