/*
 * Exposes the RecyclerView and SmartRefreshLayout of the report record fragment layout together
 * with three bindable variables: a RecyclerView.LayoutManager, a ReportViewModel and a
 * ReportListAdapter. Each variable has a protected field, an abstract setter left to a subclass,
 * and a getter that returns the field, which is null until set. The static inflate and bind
 * overloads all reach R.layout.fragment_report_record, substituting DataBindingUtil's default
 * component when none is passed.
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
import androidx.recyclerview.widget.RecyclerView;

import com.solmerel.memories.R;
import com.solmerel.memories.adapter.ReportListAdapter;
import com.solmerel.memories.ui.main.viewmodel.ReportViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentReportRecordBinding extends ViewDataBinding {
  /**
   * Typed as the general RecyclerView.LayoutManager, so any kind of manager can be supplied, not
   * only a linear one.
   */
  @Bindable
  protected RecyclerView.LayoutManager layoutManager;

  @Bindable
  protected ReportViewModel viewModel;

  @Bindable
  protected ReportListAdapter adapter;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Only the two views are taken here. The bindable variables start null and are set later through
   * the abstract setters.
   */
  protected FragmentReportRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setLayoutManager(@Nullable RecyclerView.LayoutManager layoutManager);

  @Nullable
  public RecyclerView.LayoutManager getLayoutManager() {
    return layoutManager;
  }

  public abstract void setViewModel(@Nullable ReportViewModel viewModel);

  @Nullable
  public ReportViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setAdapter(@Nullable ReportListAdapter adapter);

  @Nullable
  public ReportListAdapter getAdapter() {
    return adapter;
  }

  @NonNull
  public static FragmentReportRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment on to the component overload, so the caller must add
    // the returned root view to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentReportRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReportRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentReportRecordBinding>inflateInternal(inflater, R.layout.fragment_report_record, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentReportRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentReportRecordBinding>inflateInternal(inflater, R.layout.fragment_report_record, null, false, component);
  }

  public static FragmentReportRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReportRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding produced for R.layout.fragment_report_record being of this
    // type.
    return (FragmentReportRecordBinding)bind(component, view, R.layout.fragment_report_record);
  }
}
