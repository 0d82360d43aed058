/*
 * Wraps the fragment_tab_chat layout, exposing its ConversationLayout as a final field and holding
 * one bindable view model typed as BaseViewModelMVVM. The view model sits in a protected field
 * that getViewModel returns and that only the abstract setViewModel writes, so a concrete subclass
 * decides how a new value is stored and rebound. Instances come from inflate or bind, whose public
 * overloads add the default binding component before delegating.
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

import com.solmerel.memories.R;
import com.solmerel.mvvmlib.base.BaseViewModelMVVM;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;

public abstract class FragmentTabChatBinding extends ViewDataBinding {
  @NonNull
  public final ConversationLayout conversationLayout;

  /**
   * Typed as the base view model class, so any subclass instance can be bound, but callers need a
   * cast to reach subclass members.
   */
  @Bindable
  protected BaseViewModelMVVM viewModel;

  protected FragmentTabChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConversationLayout conversationLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conversationLayout = conversationLayout;
  }

  @NonNull
  public static FragmentTabChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTabChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tab_chat, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentTabChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tab_chat, null, false, component);
  }

  public static FragmentTabChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTabChatBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTabChatBinding)bind(component, view, R.layout.fragment_tab_chat);
  }

  @Nullable
  public BaseViewModelMVVM getViewModel() {
    return viewModel;
  }

  public abstract void setViewModel(@Nullable BaseViewModelMVVM viewModel);
}
