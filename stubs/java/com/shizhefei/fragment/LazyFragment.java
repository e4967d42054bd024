// Stands in for LazyFragment (com.shizhefei:ViewPagerIndicator), not served here: a support Fragment
// whose real view is made in onCreateViewLazy only once the fragment is visible to the user (at once
// outside a pager), with onResumeLazy/onPauseLazy/onDestroyViewLazy following it.
package com.shizhefei.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class LazyFragment extends Fragment {
    protected LayoutInflater inflater;
    private FrameLayout layout;
    private View contentView;
    private ViewGroup container;
    private Bundle savedInstanceState;
    private boolean isInit;
    private boolean isStarted;

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        this.container = container;
        this.savedInstanceState = savedInstanceState;
        layout = new FrameLayout(inflater.getContext());
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (getUserVisibleHint() && !isInit) {
            init();
        }
        return layout;
    }

    private void init() {
        isInit = true;
        onCreateViewLazy(savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (layout == null) return;
        if (isVisibleToUser && !isInit) {
            init();
            if (isResumed()) {
                isStarted = true;
                onResumeLazy();
            }
        } else if (isInit && isResumed()) {
            if (isVisibleToUser && !isStarted) {
                isStarted = true;
                onResumeLazy();
            } else if (!isVisibleToUser && isStarted) {
                isStarted = false;
                onPauseLazy();
            }
        }
    }

    protected void onCreateViewLazy(Bundle savedInstanceState) {
    }

    protected void onResumeLazy() {
    }

    protected void onPauseLazy() {
    }

    protected void onDestroyViewLazy() {
    }

    public void setContentView(int layoutResID) {
        setContentView(inflater.inflate(layoutResID, layout, false));
    }

    public void setContentView(View view) {
        contentView = view;
        layout.removeAllViews();
        layout.addView(view);
    }

    public View getContentView() {
        return contentView;
    }

    public View findViewById(int id) {
        return contentView != null ? contentView.findViewById(id) : null;
    }

    public Context getApplicationContext() {
        return getActivity() != null ? getActivity().getApplicationContext() : null;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isInit && !isStarted && getUserVisibleHint()) {
            isStarted = true;
            onResumeLazy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isInit && isStarted) {
            isStarted = false;
            onPauseLazy();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (isInit) onDestroyViewLazy();
        isInit = false;
        contentView = null;
        layout = null;
        container = null;
    }
}
