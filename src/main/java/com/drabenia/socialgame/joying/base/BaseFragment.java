/*
 * Base fragment that keeps the host Context from onAttach and a resumed flag that is true between
 * onResume and onStop. When its view is destroyed it unbinds any ButterKnife Unbinder a subclass
 * stored. It also starts activities, with or without extras.
 */
package com.drabenia.socialgame.joying.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import butterknife.Unbinder;

public class BaseFragment extends Fragment {

    protected Context context;

    protected Unbinder unbinder;

    protected String className = getClass().getSimpleName();

    protected boolean resumed;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        resumed = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null means the subclass bound nothing, so there is nothing to release.
        if (unbinder != null){
            unbinder.unbind();
        }
    }


    protected void openActivity(Class<? extends Activity> clazz) {
        openActivity(clazz,null);
    }

    /**
     * A null bundle adds no extras. The context comes from onAttach, so calls before the fragment
     * is attached use a null context.
     */
    protected void openActivity(Class<? extends Activity> clazz, Bundle bundle) {
        Intent intent = new Intent(context, clazz);
        if (null != bundle)
            intent.putExtras(bundle);
        startActivity(intent);
    }
}
