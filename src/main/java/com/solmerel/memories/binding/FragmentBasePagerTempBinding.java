/*
 * Binds a layout made of a TabLayout and a ViewPager and carries one bindable variable, a
 * BaseViewModelMVVM. getViewModel reads the protected field, while setViewModel is abstract, so
 * storing the model and refreshing the views is done by a concrete subclass. Static factories
 * create the binding through ViewDataBinding with this layout's id, the component-free ones first
 * fetching DataBindingUtil's default component.
 */
package com.solmerel.memories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.solmerel.memories.R;
import com.solmerel.mvvmlib.base.BaseViewModelMVVM;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentBasePagerTempBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Typed as the base view model class, so any subclass instance is accepted, but reading it back
   * yields only the base type and needs a cast for subclass members.
   */
  @Bindable
  protected BaseViewModelMVVM viewModel;

  /**
   * Only the two views are stored; the view model is not a constructor argument and starts null.
   */
  protected FragmentBasePagerTempBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Deprecated
  public static FragmentBasePagerTempBinding bindView(@NonNull View root,
      @Nullable Object component) {
    // The result is cast on the assumption that root belongs to this layout.
    return (FragmentBasePagerTempBinding)bind(component, root, R.layout.fragment_base_pager_temp);
  }

  @Deprecated
  public static @NonNull FragmentBasePagerTempBinding inflateView(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Leaves the inflated tree detached, with no parent used to resolve layout parameters.
    return inflateInternal(inflater, R.layout.fragment_base_pager_temp, null, false, component);
  }

  @Deprecated
  public static @NonNull FragmentBasePagerTempBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Forwards the parent and attach flag unchanged along with this layout id.
    return inflateInternal(inflater, R.layout.fragment_base_pager_temp, root, attachToRoot, component);
  }

  public static FragmentBasePagerTempBinding bindView(@NonNull View root) {
    return bindView(root, DataBindingUtil.getDefaultComponent());
  }

  public static @NonNull FragmentBasePagerTempBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static @NonNull FragmentBasePagerTempBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only the component is supplied here; everything else passes straight through.
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Null is permitted by the annotation; what a null model means for the views is left to the
   * implementing subclass.
   */
  public abstract void setViewModel(@Nullable BaseViewModelMVVM viewModel);

  @Nullable
  public BaseViewModelMVVM getViewModel() {
    // Returns whatever the field currently holds, with no null check.
    return viewModel;
  }
}
