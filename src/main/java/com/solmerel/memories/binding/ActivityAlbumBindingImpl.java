package com.solmerel.memories.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.solmerel.memories.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Concrete binding for ActivityAlbumAndJournalBinding. It has no variables and no observed fields,
 * so the dirty flags only track the initial pass.
 */
public class ActivityAlbumBindingImpl extends ActivityAlbumAndJournalBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray viewsWithIds;

  // views
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Starts at -1, with all bits set, so hasPendingBindings reports pending work until invalidateAll resets the flags to 1 in
   * the constructor.
   */
  private long dirtyFlags = -1L;
  static {
    includedLayouts = null;
    // Maps view ids to slots in the bindings array. Slots 1 to 3 must match the casts in the
    // private constructor, and slot 0 holds the root.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.albumToolbar, 1);
    viewsWithIds.put(R.id.albumMagicIndicator, 2);
    viewsWithIds.put(R.id.albumAndJournalViewPager, 3);
  }

  public ActivityAlbumBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 is the bindings array size: the root in slot 0 plus the three id'd views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
  }
  private ActivityAlbumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ViewPager) bindings[3]
        , (MagicIndicator) bindings[2]
        , (Toolbar) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Read under the same lock that invalidateAll and executeBindings write under, so a concurrent reset is never
      // half-seen.
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces all flags with bit 0x1 before calling requestRebind, discarding any other bits.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    // No observable fields are bound, so a field change never asks for a rebind.
    return false;
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }
  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clears every flag, after which hasPendingBindings returns false until invalidateAll runs again.
      this.dirtyFlags = 0;
    }
  }
}
