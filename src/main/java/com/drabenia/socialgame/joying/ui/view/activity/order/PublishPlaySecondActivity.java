/*
 * Second step of publishing a play order: reads the request passed in the intent, fetches the
 * service options for its game, and lets the user pick one service, one unit of that service and
 * one price for that unit. Each choice is kept both as a selected flag on the fetched
 * PublishPlaySecondData tree and in the selectedService, selectedUnit and selectedPrice fields.
 * showUnits and showPrices rebuild their rows from those flags and refresh the fields. Tapping a
 * service resets every unit and price flag and picks the first unit and first price by default.
 * The next button copies the chosen ids into the request and starts the third step.
 */
package com.drabenia.socialgame.joying.ui.view.activity.order;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.network.ApiClient;
import com.drabenia.socialgame.joying.network.ApiResponse;
import com.drabenia.socialgame.joying.network.LoadingDialog;
import com.drabenia.socialgame.joying.network.ApiCallback;
import com.drabenia.socialgame.joying.base.BaseActivity;
import com.drabenia.socialgame.joying.base.BaseAdapter;
import com.drabenia.socialgame.joying.ui.view.activity.order.adapter.PublishSecondContentAdapter;
import com.drabenia.socialgame.joying.ui.view.activity.order.bean.PublishPlayRequestData;
import com.drabenia.socialgame.joying.ui.view.activity.order.bean.PublishPlaySecondData;
import com.drabenia.socigalgame.joying.basic.util.DensityUtils;
import com.drabenia.socigalgame.joying.basic.widget.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class PublishPlaySecondActivity extends BaseActivity {

    /**
     * The services fill a two-column grid; the unit and price rows are LinearLayouts refilled with
     * inflated TextViews each time a selection changes.
     */
    @BindView(R.id.activity_publish_play_content_container) RecyclerView mContentRecyclerView;
    @BindView(R.id.activity_publish_play_unit_container) LinearLayout mUnitContainer;
    @BindView(R.id.activity_publish_play_price_container) LinearLayout mPriceContainer;
    @BindView(R.id.activity_publish_play_price) TextView mPrice;

    private PublishSecondContentAdapter contentAdapter;

    private PopupWindow pricePopup;


    private PublishPlaySecondData selectedService;          //选择的服务内容
    private PublishPlaySecondData.UnitData selectedUnit;    //选择的计量单位
    private PublishPlaySecondData.PriceData selectedPrice;  //选择的价格

    /**
     * Replaced in initViews by the object under the "request_data" extra; when that extra holds
     * nothing the field becomes null, loading is skipped and the activity finishes.
     */
    private PublishPlayRequestData requestData = new PublishPlayRequestData();

    /**
     * Holds the services from the server; the adapter is given this same list, so flag changes
     * made here show after notifyDataSetChanged.
     */
    private List<PublishPlaySecondData> serviceList = new ArrayList<>();


    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_play_second);
        ButterKnife.bind(this);
        initViews();
        // initViews leaves requestData null and calls finish when the extra is missing; returning
        // here keeps loadServiceData from reading game_id on a null request.
        if (requestData == null) return;
        loadServiceData();
    }

    private void initViews() {
        setNavTitle("发布教学");
        // The third step is handed this same object under the same key.
        requestData = (PublishPlayRequestData) getIntent().getExtras().getSerializable("request_data");
        if (requestData == null) {
            ToastUtil.error(this, "参数错误").show();
            finish();
            return;
        }


        contentAdapter = new PublishSecondContentAdapter(this, R.layout.item_publish_second_content);
        contentAdapter.setActivity(this);

        contentAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A new service discards the earlier unit and price choice: both rows are emptied
                // and both fields cleared before the flags are rewritten.
                mPriceContainer.removeAllViews();
                mUnitContainer.removeAllViews();
                selectedUnit = null;
                selectedPrice = null;
                // Clears the unit and price flags of every service, not only the tapped one, so
                // stale flags cannot reappear when an earlier service is tapped again.
                for (int i = 0; i < serviceList.size(); i++) {

                    for (int j = 0; serviceList.get(i).addServiceInfo != null && j < serviceList.get(i).addServiceInfo.size(); j++) {
                        serviceList.get(i).addServiceInfo.get(j).selected = false;
                        for (int k = 0; serviceList.get(i).addServiceInfo.get(j).price != null && k < serviceList.get(i).addServiceInfo.get(j).price.size(); k++) {
                            serviceList.get(i).addServiceInfo.get(j).price.get(k).selected = false;
                        }
                    }
                }
                // Exactly one service, the tapped position, ends up flagged.
                for (int i = 0; i < serviceList.size(); i++) {
                    if (i == position) {
                        serviceList.get(i).selected = true;
                    } else {
                        serviceList.get(i).selected = false;
                    }
                }
                contentAdapter.notifyDataSetChanged();
                PublishPlaySecondData psd = serviceList.get(position);
                selectedService = psd;
                if (psd.addServiceInfo != null && psd.addServiceInfo.size() > 0) {
                    // Defaults to the first unit; showUnits reads this flag to set selectedUnit.
                    // showUnits also nulls selectedPrice, so the price is picked after that call
                    // and showPrices re-reads its flag.
                    psd.addServiceInfo.get(0).selected = true;
                    showUnits(psd);
                    if (psd.addServiceInfo.get(0).price != null && psd.addServiceInfo.get(0).price.size() > 0) {
                        selectedPrice = psd.addServiceInfo.get(0).price.get(0);
                        psd.addServiceInfo.get(0).price.get(0).selected = true;
                    }
                    showPrices(psd.addServiceInfo.get(0).price);
                } else {
                    // With no units both rows stay empty and selectedUnit stays null, so the next
                    // button reports a missing unit.
                    showUnits(psd);
                    showPrices((ArrayList<PublishPlaySecondData.PriceData>) null);
                }
            }
        });
        mContentRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mContentRecyclerView.setNestedScrollingEnabled(false);
        mContentRecyclerView.setAdapter(contentAdapter);
    }

    private void loadServiceData() {
        // The dialog is dismissed in both the success and the error callback.
        LoadingDialog.show(this);
        ApiClient.getService().getPlayCategoriesSecond(requestData.game_id).enqueue(new ApiCallback<ApiResponse<List<PublishPlaySecondData>>>() {
            @Override
            public void onSuccess(ApiResponse<List<PublishPlaySecondData>> resp) {
                LoadingDialog.dismissLoading();
                serviceList.addAll(resp.getT());
                // With an empty response a toast is shown and nothing is selected, so the next
                // button reports a missing service.
                if (serviceList == null || serviceList.size() == 0) {
                    ToastUtil.error(context, "数据为空").show();
                    return;
                }
                // Same default as a tap: first service, its first unit and that unit's first
                // price.
                serviceList.get(0).selected = true;
                selectedService = serviceList.get(0);
                contentAdapter.setItems(serviceList);
                contentAdapter.notifyDataSetChanged();


                PublishPlaySecondData psd = serviceList.get(0);
                if (psd.addServiceInfo != null && psd.addServiceInfo.size() > 0) {
                    psd.addServiceInfo.get(0).selected = true;
                    if (psd.addServiceInfo.get(0).price != null && psd.addServiceInfo.get(0).price.size() >0) {
                        psd.addServiceInfo.get(0).price.get(0).selected = true;
                        selectedPrice = psd.addServiceInfo.get(0).price.get(0);
                    }
                    // showUnits clears the selectedPrice set just above; showPrices then restores
                    // it from the price's selected flag.
                    showUnits(psd);
                    showPrices(psd.addServiceInfo.get(0).price);
                }
            }

            @Override
            public void showError(String msg) {
                ToastUtil.error(context, msg).show();
                LoadingDialog.dismissLoading();
            }
        });
    }

    /**
     * Empties the price row and the mPrice summary first, so a null or empty list leaves nothing
     * shown. Otherwise it writes the first entry into mPrice and adds one chip per price. Only
     * prices whose is_satisfied is not 0 can be chosen; tapping one selects it and rebuilds the
     * row through selectPrice. The method ends with selectedPrice on the flagged entry, if there
     * is one.
     */
    private void showPrices(final ArrayList<PublishPlaySecondData.PriceData> priceList) {
        mPriceContainer.removeAllViews();
        mPrice.setText("");
        if (priceList == null || priceList.size() == 0) {
            return;
        }

        // prices are stored in fen, shown in yuan
        String price = "¥ "+(priceList.get(0).price*1f)/100+"元/"+priceList.get(0).units;
        SpannableString priceText = new SpannableString(price);
        priceText.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        priceText.setSpan(new AbsoluteSizeSpan(20, true), 1, price.indexOf("元"), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        priceText.setSpan(new AbsoluteSizeSpan(14, true), price.indexOf("元")+1, price.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        mPrice.setText(priceText);

        for (int i = 0; i < priceList.size(); i++) {
            final PublishPlaySecondData.PriceData priceData = priceList.get(i);
            final TextView priceView = (TextView) LayoutInflater.from(this).inflate(R.layout.item_publish_play_price, null);
            // Each chip shows only the amount: 250 becomes "¥ 2.5", with the sign at 14 and the
            // amount at 16.
            price = "¥ " + (priceData.price * 1f) / 100;
            priceText = new SpannableString(price);
            priceText.setSpan(new AbsoluteSizeSpan(14, true), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            priceText.setSpan(new AbsoluteSizeSpan(16, true), 1, price.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            priceView.setText(priceText);
            // A price with is_satisfied 0 is locked: a tap shows the order count it needs in a tip
            // instead of selecting it. If the tip cannot be shown, a toast is used and the popup
            // reference is reset.
            if (priceData.is_satisfied == 0) {
                priceView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            showLimitTip(priceView, ""+priceData.limit_count);
                        } catch (Exception e) {
                            pricePopup = null;
                            ToastUtil.error(context, "未达到调价所需场次").show();
                        }
                    }
                });
            } else {
                // Copy of the loop index that the listener can capture.
                final int index = i;
                priceView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectedPrice = priceData;
                        selectPrice(priceList, index);
                    }
                });
            }
            if (priceData.selected) {
                selectedPrice = priceData;
            }
            priceView.setSelected(priceData.selected);
            LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The first chip has no left margin and the rest have 20dp; every chip has 6dp on the
            // right.
            lParams.setMargins(i == 0 ? 0 : DensityUtils.dip2px(this, 20.0F), 0, DensityUtils.dip2px(this, 6.0F), 0);
            priceView.setLayoutParams(lParams);
            mPriceContainer.addView(priceView);
        }
    }

    /**
     * Rebuilds the unit row of a service from its units' selected flags and sets selectedUnit to
     * the flagged one. It always clears selectedPrice, so callers that need a price must pick it
     * after this call. One LayoutParams object is shared by all unit views.
     */
    private void showUnits(PublishPlaySecondData psd) {
        mUnitContainer.removeAllViews();
        selectedUnit = null;
        selectedPrice = null;
        if (psd.addServiceInfo == null || psd.addServiceInfo.size() == 0) return;
        LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lParams.setMargins(DensityUtils.dip2px(this, 12.0F), 0, DensityUtils.dip2px(this, 25.0F), 0);
        for (int index = 0; index < psd.addServiceInfo.size(); index++) {
            final int i = index;
            PublishPlaySecondData.UnitData unitData = psd.addServiceInfo.get(i);

            TextView unit = (TextView) LayoutInflater.from(this).inflate(R.layout.item_publish_play_unit, null);
            unit.setText(unitData.title);
            unit.setLayoutParams(lParams);
            unit.setSelected(unitData.selected);
            if (unitData.selected) {
                selectedUnit = unitData;
            }
            unit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectUnit(i);
                }
            });
            mUnitContainer.addView(unit);
        }
    }

    /**
     * Flags only index, records it as selectedPrice, then redraws the row so the chip states
     * follow.
     */
    private void selectPrice(ArrayList<PublishPlaySecondData.PriceData> priceList, int index) {
        if (priceList == null || priceList.size() == 0) return;
        for (int i = 0; i < priceList.size(); i++) {
            if (i == index) {
                priceList.get(i).selected = true;
                selectedPrice = priceList.get(i);
            } else {
                priceList.get(i).selected = false;
            }
        }
        showPrices(priceList);
    }

    /**
     * Clears the price flags of every unit of the current service, flags only the tapped unit, and
     * shows that unit's prices with none selected. The final showUnits sets selectedUnit and nulls
     * selectedPrice, so after a unit tap the user must pick a price again before next passes.
     */
    private void selectUnit(int index) {
        if (selectedService == null || selectedService.addServiceInfo == null) return;
        for (int i = 0; i < selectedService.addServiceInfo.size(); i++) {
            PublishPlaySecondData.UnitData unitData = selectedService.addServiceInfo.get(i);
            if (unitData.price != null) {
                for (PublishPlaySecondData.PriceData priceData : unitData.price) {
                    priceData.selected = false;
                }
            }
            if (i == index) {
                unitData.selected = true;
                showPrices(unitData.price);
            } else {
                unitData.selected = false;
            }
        }
        showUnits(selectedService);
    }


    /**
     * Shows a one-line popup above a locked price chip with the needed order count, for two
     * seconds. Returns early while a tip is already showing, so repeated taps do not stack popups.
     */
    private void showLimitTip(View anchor, String count) {
        if (pricePopup != null && pricePopup.isShowing()) return;
        TextView tip = new TextView(this);
        tip.setTextSize(12);
        tip.setTextColor(Color.rgb(115, 115, 115));
        tip.setGravity(Gravity.CENTER);
        tip.setText("接单达到"+count+"场");
        tip.setMaxLines(1);
        tip.setBackgroundResource(R.drawable.bg_publish_play_price);
        Rect aRect = new Rect();
        anchor.getGlobalVisibleRect(aRect);
        pricePopup = new PopupWindow(tip, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // show the tip centered horizontally above the anchor
        tip.measure(0, 0);
        int tipWidth = tip.getMeasuredWidth();
        int tipHeight = tip.getMeasuredHeight();
        // measure(0, 0) uses unspecified specs and gives the tip's natural size. For a 200px tip
        // on a 100px chip, xoff is 50, and shifting left by 50 centers it. The y offset lifts the
        // tip from below the chip to just above it.
        int xoff = (tipWidth - anchor.getWidth()) / 2;
        pricePopup.showAsDropDown(anchor, -xoff, -(tipHeight + anchor.getHeight()));
        // Clearing the reference on dismiss lets the next tap show a new tip.
        pricePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                pricePopup = null;
            }
        });
        // Hides the tip after 2000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (pricePopup.isShowing()) {
                    pricePopup.dismiss();
                }
            }
        }, 2000);
    }

    @OnClick({R.id.navigation_back, R.id.activity_publish_play_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.navigation_back:
                finish();
                break;
            case R.id.activity_publish_play_next:
                // The checks run in the order service, unit, price, and only the first missing
                // choice is reported.
                if (selectedService == null) {
                    ToastUtil.error(this, "请选择服务内容").show();
                    return;
                }
                if (selectedUnit == null) {
                    ToastUtil.error(this, "请选择计量单位").show();
                    return;
                }
                if (selectedPrice == null) {
                    ToastUtil.error(this, "请选择价格").show();
                    return;
                }
                // The chosen ids are written into the request received from the previous step, and
                // the whole object is passed on.
                requestData.adder_game_id = selectedService.id;
                requestData.adder_service_id = selectedUnit.id;
                requestData.has_upload = selectedService.has_upload;
                requestData.adder_service_price_id = selectedPrice.id;
                startActivity(new Intent(this, PublishPlayThirdActivity.class).putExtra("request_data", requestData));
                break;
        }
    }
}
