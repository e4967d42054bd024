/*
 * Shows play categories loaded from the server, one section each with a title, a cover image and a
 * four-column grid of items, and leads to PublishPlaySecondActivity once an item is picked.
 * onCreate binds the views, then loadPlayCategories sends the request, and its success callback
 * hands the list to populateContainer. populateContainer inflates one section per category into
 * mContainer. Clicking an item writes the chosen ids into the shared requestData and remembers the
 * marked view in selectedView. The next button moves on, with requestData as an extra, only when
 * game_id is non-zero.
 */
package com.drabenia.socialgame.joying.ui.view.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.network.ApiCallback;
import com.drabenia.socialgame.joying.network.ApiClient;
import com.drabenia.socialgame.joying.network.ApiResponse;
import com.drabenia.socialgame.joying.base.BaseActivity;
import com.drabenia.socialgame.joying.base.BaseAdapter;
import com.drabenia.socialgame.joying.ui.view.activity.order.adapter.PublishFirstAdapter;
import com.drabenia.socialgame.joying.ui.view.activity.order.bean.PublishPlayFirstData;
import com.drabenia.socialgame.joying.ui.view.activity.order.bean.PublishPlayRequestData;
import com.drabenia.socigalgame.joying.basic.widget.ToastUtil;

import java.util.List;

/**
 *
 * 玩法选择一
 *
 */
public class PublishPlayFirstActivity extends BaseActivity {

    /**
     * Receives one inflated section per category, in list order.
     */
    @BindView(R.id.activity_publish_play_container)
    LinearLayout                  mContainer;
    /**
     * Shared by every section's click listener and holds the current choice; a game_id of 0 means
     * nothing is chosen, which the next button checks.
     */
    private PublishPlayRequestData requestData=new PublishPlayRequestData();
    /**
     * The view last marked as selected in any section, so a click in another section can hide it.
     */
    private View                   selectedView;

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_play_first);
        ButterKnife.bind(this);
        initViews();
        // Runs after the views are bound because the response handler adds sections to mContainer.
        loadPlayCategories();
    }

    private void loadPlayCategories() {
        // The callback runs later, when the response arrives; getT() yields the category list that
        // the response carries.
        ApiClient.getService().getPlayCategories().enqueue(new ApiCallback<ApiResponse<List<PublishPlayFirstData>>>() {
            @Override
            public void onSuccess(ApiResponse<List<PublishPlayFirstData>> model) {
                populateContainer(model.getT());
            }

            @Override
            public void showError(String msg) {
                ToastUtil.error(context,msg).show();
            }
        });
    }

    private void populateContainer(final List<PublishPlayFirstData> list) {
        // A null or empty list adds no sections and shows a toast instead.
        if(list!=null&&list.size()!=0){
            for (int i = 0; i < list.size(); i++) {
                final PublishPlayFirstData category = list.get(i);
                // Inflated without a parent; each section is attached to mContainer at the end of
                // its loop pass.
                View    itemView  = LayoutInflater.from(this).inflate(R.layout.layout_publish_play_first, null);
                TextView title    = (TextView) itemView.findViewById(R.id.layout_publish_play_title);
                ImageView icon     = (ImageView) itemView.findViewById(R.id.layout_publish_play_icon);
                title.setText(category.title);
                // Skips the image load if the activity is already finishing, since the response
                // may arrive after the user has left the screen.
                if (!isFinishing()) Glide.with(this).load(category.cover).into(icon);
                PublishFirstAdapter adapter = new PublishFirstAdapter(this, R.layout.item_publish_play_first);
                adapter.setActivity(this);
                adapter.setItems(category.addServiceInfo);
                // Each section gets its own listener, which holds that section's category, so
                // position indexes that category's addServiceInfo.
                adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View v, int position) {
                        // game_id is cleared first so that a click which deselects leaves nothing
                        // chosen. For example, clicking the selected item turns is_select to
                        // false, hides v and skips the block below, and game_id stays 0.
                        requestData.game_id=0;
                        // Hides the previous marker, which may lie in a different section.
                        if(null!=selectedView)
                            selectedView.setVisibility(View.GONE);
                        PublishPlayFirstData.ItemData itemData = category.addServiceInfo.get(position);
                        itemData.is_select=!itemData.is_select;
                        // The clicked view's visibility follows the item's new is_select value.
                        v.setVisibility(itemData.is_select?View.VISIBLE:View.GONE);
                        if(itemData.is_select){
                            // Both ids are taken together; category_id comes from the section that
                            // holds the clicked item.
                            requestData.game_id = itemData.id;
                            requestData.category_id = category.id;
                            selectedView=v;
                        }
                    }
                });
                RecyclerView recyclerView = (RecyclerView) itemView.findViewById(R.id.layout_publish_play_recyclerview);
                // The grid has four columns; with nested scrolling off, the grid moves with the
                // outer page.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
                recyclerView.setLayoutManager(gridLayoutManager);
                recyclerView.setAdapter(adapter);
                recyclerView.setNestedScrollingEnabled(false);
                mContainer.addView(itemView);
            }
        }else{
            ToastUtil.info(this,"").show();
        }
    }


    private void initViews() {
        ButterKnife.bind(this);
        this.setNavTitle("");
    }

    @OnClick({R.id.navigation_back, R.id.activity_publish_play_next}) public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.navigation_back:
                finish();
                break;
            case R.id.activity_publish_play_next:
                // With no item chosen, a toast is shown and the screen stays.
                if(requestData.game_id==0){
                    ToastUtil.error(this,"").show();
                }else{
                    // Passes the current selection to the next screen as the extra named
                    // request_data.
                    startActivity(new Intent(this, PublishPlaySecondActivity.class).putExtra("request_data",requestData));
                }
                break;
        }
    }
}
