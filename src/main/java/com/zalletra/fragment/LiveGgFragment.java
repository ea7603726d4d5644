/*
 * Shows a live notice. The HTML string from the "liveNotice" argument is converted to styled text
 * on a background task and then set on a TextView. getIntentDate must fill content before
 * getDateForService starts the conversion. Images in the HTML are downloaded during the
 * conversion, so the network work stays in doInBack and only postTask touches the view.
 */
package com.zalletra.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalletra.base.BaseFragment;
import com.zalletra.main.R;
import com.zalletra.task.MyAsyncTask;
import com.zalletra.utils.LogUtil;

import java.io.InputStream;
import java.net.URL;

public class LiveGgFragment extends BaseFragment {
    private TextView tv_content;
    private String content;
    /**
     * Result of the HTML conversion, written by doInBack and read by postTask.
     */
    private Spanned sp = null;
    @Override
    protected View onCreateCustomerView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_living_gonggao, container, false);
    }

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        content = getArguments().getString("liveNotice");
    }

    @Override
    protected void bindViews(View view) {
        tv_content = (TextView)view.findViewById(R.id.tv_content);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void getDateForService() {
        super.getDateForService();
        new MyAsyncTask() {
            @Override
            public void preTask() {

            }

            @Override
            public void doInBack() {
                // With a null tag handler, only the tags that Html handles itself are styled.
                sp = Html.fromHtml(content, new Html.ImageGetter() {
                    @Override
                    public Drawable getDrawable(String path) {
                        InputStream is = null;
                        Drawable drawable = null;
                        try {
                            is = (InputStream) new URL(path).getContent();
                            LogUtil.e("fdsfdd",is.toString());
                            drawable = Drawable.createFromStream(is, "");
                            if (drawable != null) {
                                drawable.setBounds(0, 0,
                                        drawable.getIntrinsicWidth(),
                                        drawable.getIntrinsicHeight());
                            }
                        } catch (RuntimeException e) {
                            // Runtime exceptions propagate, while checked failures such as I/O
                            // errors leave drawable null, so null is returned for that image.
                            throw e;
                        } catch (Exception e) {
                            drawable = null;
                        } finally {
                            // The stream is closed in finally whether or not decoding worked; a
                            // failure to close is only logged.
                            if (is != null) {
                                try {
                                    is.close();
                                } catch (Exception e) {
                                    LogUtil.e("fdsfdd", e.toString());
                                }
                            }
                        }
                        return drawable;
                    }
                }, null);
            }

            @Override
            public void postTask() {
                tv_content.setText(sp);
            }
        }.execute();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
