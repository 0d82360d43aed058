/*
 * Gives typed access to the views of the activity_album_and_journal layout: a ViewPager, a
 * MagicIndicator and a Toolbar. The inflate overloads that take a component inflate that layout
 * through ViewDataBinding.inflateInternal. The overloads without a component forward to them with
 * DataBindingUtil.getDefaultComponent(). bind wraps a view tree that is already inflated. The
 * class is abstract, so these factories hand back a concrete subclass produced by the data binding
 * library.
 */
package com.solmerel.memories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.solmerel.memories.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityAlbumAndJournalBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only stores the three views. The base class first takes the binding component, the root view
   * and the count of observed local fields, and the caller supplies views that have already been
   * located.
   */
  protected ActivityAlbumAndJournalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager viewPager, MagicIndicator magicIndicator, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
    this.magicIndicator = magicIndicator;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityAlbumAndJournalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which is null if none was registered with
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAlbumAndJournalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_album_and_journal, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAlbumAndJournalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAlbumAndJournalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and with attachToRoot false, so the root is not added to any
    // ViewGroup and gets no layout params from one.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_album_and_journal, null, false, component);
  }

  public static ActivityAlbumAndJournalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAlbumAndJournalBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind is given the activity_album_and_journal layout id to resolve the
    // binding, and the cast assumes the view came from that layout.
    return (ActivityAlbumAndJournalBinding)ViewDataBinding.bind(component, view, R.layout.activity_album_and_journal);
  }
}
