/*
 * Gives data-bound fragments one shared setup path. onCreateView inflates the binding and gets the
 * view model through ViewModels.declaredClass and an AndroidViewModelFactory scoped to this
 * fragment. It then binds the view model into the layout and registers it as a lifecycle observer.
 * The root view, binding and view model are kept in fields and reused when the fragment's view is
 * created again, so subclass hooks always see the same objects. onViewCreated runs the four init
 * hooks once, guarded by the initialized flag, while the navigation helpers build explicit intents
 * and the empty-state helpers delegate to EmptyViews.
 */
package com.solmerel.mvvmlib.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * Base fragment for data-bound screens. The first onCreateView inflates the layout from
 * getLayoutId, creates the view model named by the second type argument, hands it to the layout
 * under getVariableId (when not 0); once the fragment has its view (onViewCreated, so requireView
 * works) it runs initParam, initView, initData and initViewObservable, once. Later calls return the
 * same rootView, detached from its old parent.
 */
public abstract class BaseFragmentMVVM<V extends ViewDataBinding, VM extends BaseViewModelMVVM> extends Fragment {

    protected V binding;
    protected VM viewModel;
    /**
     * Non-null after the first onCreateView; its presence is what makes later calls skip inflation
     * and view model creation and reuse everything.
     */
    protected View rootView;
    protected Context context;
    /**
     * Set before the hooks run, so a hook that leads to another onViewCreated cannot start them
     * again; it is never reset.
     */
    private boolean initialized;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Refreshed on every call, before the early return, so it follows the host the fragment is
        // attached to now.
        context = getContext();
        if (rootView != null) {
            // A reused view may still sit in the container of the previous view, and Android
            // refuses to add a child that already has a parent, so it is detached first.
            if (rootView.getParent() instanceof ViewGroup) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
            return rootView;
        }
        // attachToRoot is false because the fragment manager adds the returned root to container
        // itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(inflater, container, savedInstanceState), container, false);
        rootView = binding.getRoot();
        viewModel = createViewModel();
        int variableId = getVariableId();
        if (variableId != 0) {
            binding.setVariable(variableId, viewModel);
        }
        binding.setLifecycleOwner(this);
        // Although the fragment is already created here, the lifecycle brings a new observer up to
        // its current state, so the view model still receives ON_CREATE.
        getLifecycle().addObserver(viewModel);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!initialized) {
            initialized = true;
            initParam();
            initView();
            initData();
            initViewObservable();
        }
    }

    @SuppressWarnings("unchecked")
    private VM createViewModel() {
        ViewModelProvider.Factory factory =
                ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().getApplication());
        // Scoped to this fragment, so the same instance comes back while the fragment lives, and
        // it is cleared when the fragment is destroyed for good.
        return (VM) new ViewModelProvider(this, factory).get(ViewModels.declaredClass(getClass()));
    }

    /** The layout to inflate. */
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return 0;
    }

    /** The layout variable that receives the view model; 0 sets none. */
    public int getVariableId() {
        return 0;
    }

    /** Reads the arguments; runs first of the init hooks, after the layout is inflated. */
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
        Intent intent = new Intent(requireContext(), cls);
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
