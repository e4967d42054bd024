package com.drabenia.socialgame.joying.base.rx;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.drabenia.socialgame.joying.base.BaseActivity;
import com.drabenia.socialgame.joying.di.providers.ActivityModule;

/**
 * Base for screens whose presenter comes from the di graph. onCreate sets the layout, binds the
 * views, lets the subclass inject its presenter, attaches this screen to it as the view, then runs
 * the init hooks. onDestroy detaches the view and unbinds.
 *
 * @param <P> presenter type, injected into {@link #presenter}
 * @param <C> component type built by {@link #buildActivityComponent()}
 */
public abstract class BaseRxActivity<P extends Presenter, C> extends BaseActivity {

    /** Public so the generated injectors in the screens' packages can set it. */
    public P presenter;

    private C activityComponent;
    private Unbinder unbinder;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = getLayoutId() != 0 ? getLayoutId() : getLayoutResId();
        if (layoutId != 0) {
            setContentView(layoutId);
        }
        unbinder = ButterKnife.bind(this);
        initPresenter();
        injectDependencies();
        initView();
        initViews();
        if (presenter instanceof BasePresenter) {
            ((BasePresenter) presenter).attachView(this);
        }
        initData();
        loadData();
        initListeners();
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    /** Shows or hides the loading dialog of this screen. */
    public void setLoading(boolean loading) {
        if (loading) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    /** Builds a new component for this screen. */
    protected abstract C buildActivityComponent();

    /** The module that gives this screen's presenters their Activity. */
    protected ActivityModule createModule() {
        return new ActivityModule(this);
    }

    /** The component of this screen, built once on first use. */
    protected C getActivityComponent() {
        if (activityComponent == null) {
            activityComponent = buildActivityComponent();
        }
        return activityComponent;
    }

    protected int getLayoutId() {
        return 0;
    }

    protected int getLayoutResId() {
        return 0;
    }

    protected void initPresenter() {
    }

    protected void injectDependencies() {
    }

    protected void initView() {
    }

    protected void initViews() {
    }

    protected void initData() {
    }

    protected void loadData() {
    }

    protected void initListeners() {
    }
}
