/*
 * Gives typed access to the activity_auto_renew_manager layout, whose single exposed view is a
 * RoundedImageView. The static factories either inflate that layout or attach to a view already
 * inflated from it, and the data binding library builds the concrete subclass in both cases. The
 * shorter overloads look up DataBindingUtil's default component and forward to their deprecated
 * siblings, so every path ends in inflateInternal or bind.
 */
package com.solmerel.memories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.R;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class AutoRenewManagerBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView roundedImage;

  /**
   * The base constructor receives the component, root and local field count unchanged;
   * roundedImage is final, so the reference is fixed for the life of the binding.
   */
  protected AutoRenewManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView roundedImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.roundedImage = roundedImage;
  }

  @NonNull
  public static AutoRenewManagerBinding inflateLayout(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent means the root's XML layout params are dropped, because
    // LayoutInflater has no parent to build them from.
    return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AutoRenewManagerBinding inflateLayoutWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_auto_renew_manager, null, false, bindingComponent);
  }

  @NonNull
  public static AutoRenewManagerBinding inflateLayoutInto(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateLayoutWith(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AutoRenewManagerBinding inflateLayoutWith(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_auto_renew_manager, root, attachToRoot, bindingComponent);
  }

  public static AutoRenewManagerBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AutoRenewManagerBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only when view was inflated from activity_auto_renew_manager, because that
    // layout id decides which binding class the library creates.
    return (AutoRenewManagerBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_auto_renew_manager);
  }
}
