/*
 * Shows a titled list of lectures. The title and a selected position arrive in the launching
 * intent, and a reload is requested each time the screen resumes. Tapping a row opens
 * AdWebActivity with a redirect address built from that row's lecture id, and with the row's name
 * as the page title.
 */
package com.zalletra.main;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zalletra.adapters.LiveAndChairOTAllListAdapter;
import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.LiveAndChairOneLCBean;

import java.util.ArrayList;
import java.util.List;

public class LiveAndChairOTAllListActivity extends BaseActivity {

    private ImageView main_top_left;
    private TextView tv_title;
    private String title = "";

    private ListView listview_lived;

    private LiveAndChairOTAllListAdapter adapter;
    private int selListData = 0;
    private List<LiveAndChairOneLCBean> liveDList = new ArrayList<>();
    @Override
    protected void getIntentDate(){
        super.getIntentDate();
        Intent intent = getIntent();
        // When the extra is missing, title is null, and the header then shows the text "null"
        // because of the string concatenation in bindViews.
        title = intent.getStringExtra("title");
        selListData = intent.getIntExtra("selListDataPos",0);

    }
    @Override
    protected int getContentViewResId() {
        return R.layout.activity_live_and_chair_all;
    }

    @Override
    protected void bindViews() {
        main_top_left = (ImageView) findViewById(R.id.main_top_left);
        // The activity is its own click listener; onClick finishes it when the back button is
        // tapped.
        main_top_left.setOnClickListener(this);
        tv_title = (TextView) findViewById(R.id.main_top_title);
        tv_title.setText(""+title);

        listview_lived = (ListView) findViewById(R.id.listview_lived);
    }

    @Override
    protected void initViews() {
        adapter = new LiveAndChairOTAllListAdapter(context);
        listview_lived.setAdapter(adapter);
    }

    @Override
    protected void initListeners() {
        listview_lived.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                // The row position indexes liveDList directly, so liveDList must hold rows in the
                // same order as the adapter.
                LiveAndChairOneLCBean liveAndChairOneLCBean = liveDList.get(pos);
                String leId = liveAndChairOneLCBean.getLectureId();
                String title = liveAndChairOneLCBean.getName();
                String url = "http://resource.app.example/leRedirect/?leId="+leId;
                Intent intent = new Intent(context, AdWebActivity.class);
                intent.putExtra("url",url);
                intent.putExtra("title", title);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Running the request in onResume refreshes the list every time the activity returns to
        // the foreground, not just on first creation.
        getAllDateFromService();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_top_left:
                finish();
                break;
        }

    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void getAllDateFromService() {
    }
}
