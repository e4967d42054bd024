/*
 * Shows the user's qualification review state and lets a user who is not yet reviewed start ID
 * card review. The status number comes from the "reviewStatus" extra, read in onCreate for the
 * first launch and in onNewIntent for later ones, and showReviewStatus switches between the option
 * list and the status panel. If the ID card screen, started with request code 23, returns
 * RESULT_OK, this screen also returns RESULT_OK and closes. Leaving through back or the navigation
 * button returns RESULT_OK only when the latest new intent carried isUpdate true.
 */
package com.drabenia.socialgame.joying.ui.view.activity.wallet.Review;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.adapter.ReviewListAdapter;
import com.drabenia.socialgame.joying.base.BaseActivity;
import com.drabenia.socialgame.joying.base.BaseRecycleAdapter;

import java.util.ArrayList;
import java.util.List;

public class ReviewActivity extends BaseActivity {


    @BindView(R.id.navigation_title)
    TextView navigation_title;
    @BindView(R.id.noReviewLayout)
    LinearLayout noReviewLayout;
    @BindView(R.id.reviewStatusLayout)
    LinearLayout reviewStatusLayout;
    @BindView(R.id.recyvlerview)
    RecyclerView recyvlerview;
    /**
     * Backing list for the adapter; position 0 holds the ID card entry, which onItemClick maps to
     * IdCardReviewActivity.
     */
    List<String> reviewItems = new ArrayList<>();
    ReviewListAdapter adapter;
    @BindView(R.id.reviewStatusTv)
    TextView reviewStatusTv;
    Intent intent;
    /**
     * Defaults to 0 when the extra is absent, which selects the not-reviewed branch.
     */
    int reviewStatus;
    private  final int requestCode=23;
    /**
     * Set only in onNewIntent, so after a plain onCreate it stays false and finishing sets no
     * result.
     */
    boolean isUpdate;
    @BindView(R.id.feedMsgTv)
    TextView feedMsgTv;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review);
        ButterKnife.bind(this);
        intent = getIntent();
        reviewStatus = intent.getIntExtra("reviewStatus",0);
        navigation_title.setText("资质认证");
        showReviewStatus(reviewStatus);


    }

    /**
     * Status 0 builds the option list, 1 and 3 show the status panel with a text, and 3 also fills
     * the feedback text; any other value falls through the switch and leaves every view unchanged.
     */
    private  void  showReviewStatus(int reviewStatus){

        switch (reviewStatus){
            case 0://未认证
                noReviewLayout.setVisibility(View.VISIBLE);
                reviewStatusLayout.setVisibility(View.GONE);
                reviewItems.clear();
                reviewItems.add("身份证认证");
                // The list is configured only in the status 0 branch, so in states 1 and 3 the
                // RecyclerView has no adapter.
                recyvlerview.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
                if (adapter == null) {
                    recyvlerview.addItemDecoration(new DividerItemDecoration(context,DividerItemDecoration.VERTICAL));
                }
                adapter = new ReviewListAdapter(context, R.layout.item_review,reviewItems);
                adapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // The position is an index into reviewItems, and only index 0 has a target
                        // screen.
                        switch (position)
                        {
                            case 0:// 身份证认证
                                // This local intent shadows the field that holds the launching
                                // intent.
                                Intent intent = new Intent(context,IdCardReviewActivity.class);
                                startActivityForResult(intent, requestCode);
                                break;
                        }
                    }
                });
                recyvlerview.setAdapter(adapter);
                break;
            case 1://审核中
                reviewStatusLayout.setVisibility(View.VISIBLE);
                noReviewLayout.setVisibility(View.GONE);
                reviewStatusTv.setText("审核中");
                break;
            case 3://审核未通过
                reviewStatusLayout.setVisibility(View.VISIBLE);
                noReviewLayout.setVisibility(View.GONE);
                reviewStatusTv.setText("审核未通过");
                feedMsgTv.setText("身份证模糊");
                break;
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The parameter requestCode shadows the field, so it is compared with the literal 23, the
        // same value used when starting the ID card screen.
        if (resultCode == RESULT_OK&&requestCode==23){
            Log.e("AA","1111");
            // Passes the ID card screen's success on to the caller before closing.
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        reviewStatus = intent.getIntExtra("reviewStatus",0);
        isUpdate = intent.getBooleanExtra("isUpdate",false);
        showReviewStatus(reviewStatus);
    }

    /**
     * Both the navigation button and the system back key go through finishWithResult, so they
     * report the same result.
     */
    @OnClick(R.id.navigation_back)
    void click(View view){
        finishWithResult();
    }

    @Override
    public void onBackPressed() {
        finishWithResult();
    }

    void finishWithResult(){
        if(isUpdate){
            setResult(RESULT_OK);
        }
        finish();
    }
}
