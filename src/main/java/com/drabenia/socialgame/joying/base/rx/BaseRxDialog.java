package com.drabenia.socialgame.joying.base.rx;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.base.BaseActivity;
import com.drabenia.socialgame.joying.di.providers.ActivityModule;

/**
 * Base for screens shown as a dialog pinned to the bottom of the screen, full width, whose
 * presenter comes from the di graph. onCreate sets the layout and window, binds the views, lets the
 * subclass inject its presenter, attaches this screen to it as the view, then runs the init hooks.
 * It slides in from the bottom (see {@link #getEnterAnimRes()}) and out again on finish.
 *
 * @param <P> presenter type, injected into {@link #presenter}
 * @param <C> component type built by {@link #buildActivityComponent()}
 */
public abstract class BaseRxDialog<P extends Presenter, C> extends BaseActivity {

    /** Public so the generated injectors in the dialogs' packages can set it. */
    public P presenter;

    private C activityComponent;
    private Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutId());
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = getResources().getDisplayMetrics().widthPixels;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);
        overridePendingTransition(getEnterAnimRes(), 0);
        unbinder = ButterKnife.bind(this);
        initParams();
        injectDependencies();
        initInjector();
        if (presenter instanceof BasePresenter) {
            ((BasePresenter) presenter).attachView(this);
        }
        initData();
        initContent();
        initListeners();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.slide_bottom_out);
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

    /** Builds a new component for this dialog. */
    protected abstract C buildActivityComponent();

    /** The module that gives this dialog's presenters their Activity. */
    protected ActivityModule createModule() {
        return new ActivityModule(this);
    }

    /** The component of this dialog, built once on first use. */
    protected C getActivityComponent() {
        if (activityComponent == null) {
            activityComponent = buildActivityComponent();
        }
        return activityComponent;
    }

    protected abstract int getLayoutId();

    /** The enter animation; 0 shows the dialog without one. */
    protected int getEnterAnimRes() {
        return R.anim.slide_bottom_in;
    }

    protected void initParams() {
    }

    protected void injectDependencies() {
    }

    protected void initInjector() {
    }

    protected void initData() {
    }

    protected void initContent() {
    }

    protected void initListeners() {
    }
}
