/*
 * Fetches the order count for the uid in the fragment arguments and shows it in xiadanTv,
 * inflating the view lazily on first creation.
 */
package com.drabenia.socialgame.joying.ui.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shizhefei.fragment.LazyFragment;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.bean.PlayerOrderCountBean;
import com.drabenia.socialgame.joying.network.ApiCallback;
import com.drabenia.socialgame.joying.network.ApiClient;
import com.drabenia.socialgame.joying.network.ApiResponse;
import com.drabenia.socigalgame.joying.basic.widget.ToastUtil;

public class UserInfoFragment extends  LazyFragment {


    Context context;

    @BindView(R.id.xiadanTv)
    TextView xiadanTv;


    int uid;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);

        context = getContext();
        // -1 marks a missing uid, since getInt returns the given default when the key is absent.
        uid = getArguments().getInt("uid", -1);
        // the view is only built when a user id was passed in
        if (uid != -1) {
            View view = getLayoutInflater().inflate(R.layout.fragment_userinfo, null, false);
            setContentView(view);

            // Binding must happen before the request so xiadanTv is set when the callback writes
            // to it; ButterKnife uses UserInfoFragment_ViewBinding for this class.
            ButterKnife.bind(this, view);

            loadOrderCount();

        }

    }


    private void loadOrderCount() {
        ApiClient.getService().getPlayerOrderCount(uid).enqueue(new ApiCallback<ApiResponse<PlayerOrderCountBean>>() {
            @Override
            public void onSuccess(ApiResponse<PlayerOrderCountBean> model) {

                PlayerOrderCountBean bean = model.getT();

                // Appending an empty string turns the count into text for setText.
                xiadanTv.setText(bean.getCount() + "");

            }

            @Override
            public void showError(String errorMsg) {
                // On failure the label is left unchanged and only a toast is shown.
                ToastUtil.error(context, errorMsg).show();
            }
        });
    }


}
