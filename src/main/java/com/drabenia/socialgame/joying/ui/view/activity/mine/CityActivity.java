/*
 * Lets the user pick a city. The list of cities comes from the server (CityLocationPresenter.loadCities)
 * and is shown as an index list; a location request starts on open, and the located city is shown at
 * the top. Tapping a city, or the located city once it matches one of the list, returns it to the
 * caller as the extras "cityId" (int) and "cityName" with RESULT_OK.
 */
package com.drabenia.socialgame.joying.ui.view.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.adapter.CityIndexAdapter;
import com.drabenia.socialgame.joying.bean.ChinaCityData;
import com.drabenia.socialgame.joying.dagger.component.AppComponent;
import com.drabenia.socialgame.joying.dagger.module.PresenterModuleF;
import com.drabenia.socialgame.joying.dagger.mvp.base.MvpActivity;
import com.drabenia.socialgame.joying.dagger.mvp.contract.CityContract;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.CityLocationPresenter;
import com.drabenia.socigalgame.joying.basic.widget.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.indexablerv.IndexableAdapter;

public class CityActivity extends MvpActivity<CityLocationPresenter> implements CityContract.View2 {

    private TextView locationTv;
    private RecyclerView cityList;
    private View loadingView;
    private TextView emptyView;
    private CityIndexAdapter cityAdapter;

    public static void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, CityActivity.class), requestCode);
    }

    @Override
    protected void initComponent(AppComponent appComponent) {
        appComponent.createCityActivitySubcomponent(new PresenterModuleF(this)).inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_city;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNavTitle("选择城市");
        locationTv = (TextView) findViewById(R.id.locationTv);
        cityList = (RecyclerView) findViewById(R.id.cityList);
        loadingView = findViewById(R.id.loadingView);
        emptyView = (TextView) findViewById(R.id.emptyView);

        cityAdapter = new CityIndexAdapter(this);
        cityAdapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<ChinaCityData>() {
            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, ChinaCityData entity) {
                showCity(entity);
            }
        });
        cityList.setLayoutManager(new LinearLayoutManager(this));
        cityList.setAdapter(cityAdapter.getRecyclerAdapter());

        // The first locate only starts the location request; a tap after the fix has arrived
        // matches it against the loaded cities (a failed fix is requested again).
        locationTv.setText("定位中...");
        locationTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.locate(context);
            }
        });
        presenter.loadCities();
        presenter.locate(this);
    }

    /**
     * The chosen city goes back to the caller, which reads "cityId" and "cityName".
     */
    @Override
    public void showCity(ChinaCityData data) {
        Intent intent = new Intent();
        intent.putExtra("cityId", data.getId());
        intent.putExtra("cityName", data.getName());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void showProvince(String s) {
        locationTv.setText(s);
    }

    @Override
    public void showCityName(String s) {
        ToastUtil.info(context, s).show();
    }

    @Override
    public void showCities(List<ChinaCityData> data) {
        cityAdapter.setDatas(data);
        cityList.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideCities() {
        loadingView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        cityList.setVisibility(View.GONE);
    }

    @Override
    public void onLoadStart() {
        emptyView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadEnd() {
        loadingView.setVisibility(View.GONE);
    }

    /**
     * The server sent no cities: nothing to pick from the list.
     */
    @Override
    public void onReset() {
        cityAdapter.setDatas(new ArrayList<ChinaCityData>());
        loadingView.setVisibility(View.GONE);
        cityList.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }
}
