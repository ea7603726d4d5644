/*
 * Shows the relay-idiom ranking screen as a vertical list with a header of the user's own rank,
 * avatar, name and challenge count. When the view is created it reads the member id and token from
 * stored properties. bindViews sets up the list with a RankingListAdapter, and getDateForService
 * uses the stored id and token to build an encrypted, signed request body.
 */
package com.zalletra.main.relayIdioms.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.zalletra.base.BaseFragment;
import com.zalletra.main.R;
import com.zalletra.main.relayIdioms.adapter.RankingListAdapter;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.StoreUtils;
import com.zalletra.view.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RankFragment extends BaseFragment {


    @BindView(R.id.recycler_ranking)
    RecyclerView recyclerRanking;
    @BindView(R.id.tv_my_ranking_num)
    TextView tvMyRankingNum;
    @BindView(R.id.img_my_head_pic)
    CircleImageView imgMyHeadPic;
    @BindView(R.id.tv_my_name)
    TextView tvMyName;
    @BindView(R.id.tv_challenge_num)
    TextView tvChallengeNum;
    private List<String> listData = new ArrayList<>();
    private RankingListAdapter rankingListAdapter;
    private String memberId;
    private String token;
    private Context mContext;

    /**
     * Sets mContext and loads memberId and token here, before bindViews and getDateForService read
     * them. If this runs later, the layout manager and adapter get a null context, and the request
     * carries null values.
     */
    @Override
    protected View onCreateCustomerView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        memberId = StoreUtils.getProperty(mContext, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(mContext, "token");
        return inflater.inflate(
                R.layout.fragment_relay_idioms_ranking, container, false
        );
    }

    /**
     * Gives the RecyclerView a vertical LinearLayoutManager and an adapter built with the activity
     * context. The list stays empty until items reach the adapter.
     */
    @Override
    protected void bindViews(View view) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerRanking.setLayoutManager(linearLayoutManager);
        rankingListAdapter = new RankingListAdapter(mContext);
        recyclerRanking.setAdapter(rankingListAdapter);
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initListeners() {

    }

    /**
     * Puts memberId and token into a map and passes it to AESOperator.enc for the encrypted text.
     * It then hashes, in UTF-8, that text joined to the salt string, "/" and 1029. For encrypted
     * text "abc" the hash input is "abc" + salt + "/1029".
     */
    @Override
    protected void getDateForService() {
        super.getDateForService();
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("memberId", memberId);
        paramMap.put("token", token);
        AESOperator.getInstance();
        String encrypText = AESOperator.enc(paramMap);
        MD5Util.MD5Encode(encrypText + "SIGN_SALT_PLACEHOLDER" + "/" + 1029, "UTF-8");
    }

    @Override
    public void onClick(View v) {

    }
}
