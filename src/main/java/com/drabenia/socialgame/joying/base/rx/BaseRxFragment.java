package com.drabenia.socialgame.joying.base.rx;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.drabenia.socialgame.joying.base.BaseFragment;
import com.drabenia.socialgame.joying.di.providers.FragmentModule;

import java.lang.reflect.Method;

/**
 * Base for fragments whose presenter comes from the di graph. onCreateView inflates
 * {@link #getLayoutId()}, binds the views, lets the subclass inject its presenter, attaches this
 * fragment to it as the view, then runs the init hooks and the first load. onDestroy detaches the
 * view.
 *
 * @param <P> presenter type, injected into {@link #presenter}
 * @param <C> component type built by {@link #buildFragmentComponent()}
 */
public abstract class BaseRxFragment<P extends Presenter, C> extends BaseFragment {

    /** Public so the generated injectors in the fragments' packages can set it. */
    public P presenter;

    protected View rootView;

    private C fragmentComponent;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initPresenter();
        injectDependencies();
        initInjector();
        injectPresenter();
        initView();
        initData();
        initViews();
        if (presenter instanceof BasePresenter) {
            ((BasePresenter) presenter).attachView(this);
        }
        initListeners();
        stopRefreshing();
        retry();
        return rootView;
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    /** Shows or hides the loading dialog of the host screen. */
    public void setLoading(boolean loading) {
        if (getActivity() instanceof BaseRxActivity) {
            ((BaseRxActivity) getActivity()).setLoading(loading);
        }
    }

    /** Builds a new component for this fragment. */
    protected abstract C buildFragmentComponent();

    /** The module that gives this fragment's presenters their Activity. */
    protected FragmentModule createModule() {
        return new FragmentModule(this);
    }

    /** The component of this fragment, built once on first use. */
    protected C getFragmentComponent() {
        if (fragmentComponent == null) {
            fragmentComponent = buildFragmentComponent();
        }
        return fragmentComponent;
    }

    protected C getComponent() {
        return getFragmentComponent();
    }

    /**
     * The presenter; when no hook has injected it yet, the component's inject method for this
     * fragment's class fills it first.
     */
    @SuppressWarnings("unchecked")
    protected P getPresenter() {
        if (presenter == null) {
            C component = getFragmentComponent();
            try {
                Method inject = component.getClass().getMethod("inject", getClass());
                inject.invoke(component, this);
            } catch (Exception e) {
                throw new IllegalStateException("Cannot inject " + getClass().getName(), e);
            }
            if (presenter instanceof BasePresenter) {
                ((BasePresenter) presenter).attachView(this);
            }
        }
        return presenter;
    }

    protected abstract int getLayoutId();

    protected void initPresenter() {
    }

    protected void injectDependencies() {
    }

    protected void initInjector() {
    }

    protected void injectPresenter() {
    }

    protected void initView() {
    }

    protected void initData() {
    }

    protected void initViews() {
    }

    protected void initListeners() {
    }

    /** First load of a list fragment; called once the views are set up. */
    protected void stopRefreshing() {
    }

    /** Loads the fragment's data; called once the views are set up, and again by a retry. */
    protected void retry() {
    }
}
