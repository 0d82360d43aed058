/*
 * Gives typed access to a screen made of a Banner, a SmartRefreshLayout, a RecyclerView and
 * several text and image views, and carries two bindable variables: a MemorialHallAdapter and a
 * RecyclerView.LayoutManager. The getters read the protected fields directly, while both setters
 * are abstract, so storing a value and updating the bound views is the job of a concrete subclass.
 * Static factories inflate or bind this layout through ViewDataBinding. The overloads without a
 * component pull DataBindingUtil's default component first and delegate to the deprecated ones.
 */
package com.solmerel.memories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmerel.memories.R;
import com.solmerel.memories.adapter.MemorialHallAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public abstract class ActivityXsCemeteryBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView countText;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  /**
   * Backing field for the adapter variable; the constructor leaves it alone, so it keeps Java's
   * default of null until something assigns it.
   */
  @Bindable
  protected MemorialHallAdapter adapter;

  @Bindable
  protected RecyclerView.LayoutManager layoutManager;

  /**
   * The parameter order differs from the field declaration order, and six parameters in a row are
   * TextViews, so a positional mistake at the call site compiles silently and binds the wrong
   * view.
   */
  protected ActivityXsCemeteryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, ImageView leftImage, ImageView rightImage, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, View divider, TextView countText, TextView emptyText,
      TextView moreText, TextView subtitleText, TextView timeText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.countText = countText;
    this.divider = divider;
    this.emptyText = emptyText;
    this.leftImage = leftImage;
    this.moreText = moreText;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rightImage = rightImage;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  @Deprecated
  public static ActivityXsCemeteryBinding bindView(@NonNull View root,
      @Nullable Object component) {
    // Casting to this class assumes root was built from this layout, because the layout id is the
    // only key given to bind.
    return (ActivityXsCemeteryBinding)bind(component, root, R.layout.activity_xs_cemetery);
  }

  @Deprecated
  public static @NonNull ActivityXsCemeteryBinding inflateView(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root view stays detached and its layout parameters are not
    // resolved.
    return inflateInternal(inflater, R.layout.activity_xs_cemetery, null, false, component);
  }

  @Deprecated
  public static @NonNull ActivityXsCemeteryBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When a parent is given, layout parameters are taken from it; the view is attached only if
    // attachToRoot is true.
    return inflateInternal(inflater, R.layout.activity_xs_cemetery, root, attachToRoot, component);
  }

  public static ActivityXsCemeteryBinding bindView(@NonNull View root) {
    // Uses the nullable default component; a null result is passed on unchanged.
    return bindView(root, DataBindingUtil.getDefaultComponent());
  }

  public static @NonNull ActivityXsCemeteryBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static @NonNull ActivityXsCemeteryBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The annotation allows null, and how a null adapter reaches the RecyclerView depends on the
   * implementing subclass.
   */
  public abstract void setAdapter(@Nullable MemorialHallAdapter adapter);

  @Nullable
  public MemorialHallAdapter getAdapter() {
    // Returns the field as it currently stands, which is null if no adapter has been stored yet.
    return adapter;
  }

  /**
   * Abstract like setAdapter; the subclass decides how the layout manager is stored and applied.
   */
  public abstract void setLayoutManager(@Nullable RecyclerView.LayoutManager layoutManager);

  @Nullable
  public RecyclerView.LayoutManager getLayoutManager() {
    // Reads the field directly without any fallback, so callers must handle a null result.
    return layoutManager;
  }
}
