/*
 * Binds the article content input layout, which has no bound variables. The constructor maps the
 * root and two views found by id into a three-slot array, passes the edit field and the counter
 * text to the superclass, and marks the binding dirty. No expression depends on data, so
 * executeBindings only clears the dirty flags.
 */
package com.solmerel.memories.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.R;

public class ArticleEditBinding extends ActivityArticleContentInputBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot numbers index the array that mapBindings returns; slot 0 is the root, so ids start at
    // 1.
    sViewsWithIds.put(R.id.mNumberCount, 1);
    sViewsWithIds.put(R.id.etArticleContentText, 2);
  }
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Starts at -1 so hasPendingBindings reports true even before the constructor calls
   * invalidateAll.
   */
  private long dirtyFlags = -1;
  public ArticleEditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ArticleEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (EditText) bindings[2]
        , (TextView) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // setRootTag stores this binding on the root view, so DataBindingUtil.getBinding can find it
    // again from that view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        return dirtyFlags != 0;
    }
  }
  @Override
  public void invalidateAll() {
    synchronized (this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
      this.dirtyFlags = 0;
    }
  }
}
