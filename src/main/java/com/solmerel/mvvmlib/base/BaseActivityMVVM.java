/*
 * Subclasses choose the layout by overriding getLayoutId, where they may also set immersive and
 * fullScreen, and they name a layout variable through getVariableId. The binding, viewModel and
 * context fields are ready before any init hook runs. The view model comes from a
 * ViewModelProvider scoped to the activity, so it survives configuration changes, and it observes
 * the activity's lifecycle. onCreate sets up the layout and the window in a fixed order that the
 * hooks rely on.
 */
package com.solmerel.mvvmlib.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

/**
 * Base activity for data-bound screens. onCreate binds the layout from getLayoutId, creates the
 * view model named by the second type argument, hands it to the layout under getVariableId (when
 * not 0), and then runs initParam, initView, initData and initViewObservable in that order, all
 * before it returns (so the content view is in place when a subclass's onCreate goes on).
 */
public abstract class BaseActivityMVVM<V extends ViewDataBinding, VM extends BaseViewModelMVVM> extends AppCompatActivity {

    protected V binding;
    protected VM viewModel;
    /**
     * This activity, kept for subclasses that need a Context.
     */
    protected Context context;
    /** Set by getLayoutId: lay the content out under a transparent status bar. */
    protected boolean immersive;
    /** Set by getLayoutId: hide the status bar. */
    protected boolean fullScreen;
    /** Set by getLayoutId when the layout carries a title bar; the base does not read it. */
    protected boolean useTitleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Called before the window flags are applied, so flags set inside it take effect.
        int layoutId = getLayoutId(savedInstanceState);
        // Runs before setContentView, so the window is full-screen or laid out under the status
        // bar from the start.
        applyWindowFlags();
        binding = DataBindingUtil.setContentView(this, layoutId);
        viewModel = createViewModel();
        int variableId = getVariableId();
        if (variableId != 0) {
            binding.setVariable(variableId, viewModel);
        }
        // Lets LiveData bound in the layout update the views while the activity is active.
        binding.setLifecycleOwner(this);
        // The view model then receives this activity's lifecycle events.
        getLifecycle().addObserver(viewModel);
        initParam();
        initView();
        initData();
        initViewObservable();
    }

    @SuppressWarnings("unchecked")
    private VM createViewModel() {
        ViewModelProvider.Factory factory = ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication());
        // The class comes from ViewModels.declaredClass for this activity's class; with the
        // activity as owner, a recreated activity gets the same instance back.
        return (VM) new ViewModelProvider(this, factory).get(ViewModels.declaredClass(getClass()));
    }

    private void applyWindowFlags() {
        if (fullScreen) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (immersive) {
            // LAYOUT_FULLSCREEN with LAYOUT_STABLE draws the content behind the status bar, and
            // the transparent colour lets it show through.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /** The layout to bind. */
    public int getLayoutId(Bundle savedInstanceState) {
        // Called once, first in onCreate; subclasses override it to return their layout.
        return 0;
    }

    /** The layout variable that receives the view model; 0 sets none. */
    public int getVariableId() {
        return 0;
    }

    /** Reads the intent's extras; runs first of the init hooks, after the layout is bound. */
    public void initParam() {
    }

    /** Sets up views and listeners. */
    public void initView() {
    }

    /** Loads the screen's data. */
    public void initData() {
    }

    /** Registers observers on the view model. */
    public void initViewObservable() {
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        // A null bundle starts the activity with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * Hides view and shows text (and icon, when not 0) in its place. showButton is not used: no
     * caller passes true.
     */
    public void showEmptyLayout(View view, String text, int iconRes, boolean showButton) {
        EmptyViews.showEmpty(view, text, iconRes);
    }

    /** Shows view again in place of the empty text. */
    public void showNormalLayout(View view) {
        EmptyViews.showContent(view);
    }
}
