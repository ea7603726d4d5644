package com.zalletra.main;

import android.view.View;
import android.widget.TextView;

import com.zalletra.utils.FileUtil;

import java.util.ArrayList;

/**
 * Zoomable preview of the images a web page hands over: one address ("img") or a list
 * ("imgList"). The download button saves the shown image, or all of them when the page says
 * "isDefaultDownloadAll" is "1".
 */
public class ImageScaleWebActivity extends ImageScaleActivity {
    private TextView tv_download;
    private String isDefaultDownloadAll;

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        String img = getIntent().getStringExtra("img");
        if (img != null) {
            list.add(img);
        }
        ArrayList<String> imgList = getIntent().getStringArrayListExtra("imgList");
        if (imgList != null) {
            list.addAll(imgList);
        }
        isDefaultDownloadAll = getIntent().getStringExtra("isDefaultDownloadAll");
    }

    @Override
    protected void bindViews() {
        super.bindViews();
        tv_download = (TextView) findViewById(R.id.tv_download);
        tv_download.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        tv_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (list.size() == 0) {
                    return;
                }
                if ("1".equals(isDefaultDownloadAll)) {
                    for (String url : list) {
                        FileUtil.downFile(context, url, null);
                    }
                } else {
                    FileUtil.downFile(context, list.get(viewPager.getCurrentItem()), null);
                }
            }
        });
    }
}
