/*
 * Links the nine-slot view array to the ArticlePublishingItemBinding parent. The public
 * constructor lets mapBindings find eight views by id plus the root, and the private constructor
 * casts them in the parent's parameter order. Construction ends with invalidateAll, so
 * hasPendingBindings reports true until a rebind runs executeBindings, which only resets the flag.
 */
package com.solmerel.memories.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.R;

/**
 * Concrete binding for activity_article_publishing_item. The layout has no binding expressions, so this
 * class only locates views and tracks a dirty flag.
 */
public class ArticleEditBinding2 extends ArticlePublishingItemBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags;
    @androidx.annotation.NonNull
    private final LinearLayout rootLayout;

    static {
        // Ids fill slots 1 to 8 and slot 0 is the root LinearLayout, so the array passed to
        // mapBindings has nine entries.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.rlArticleTitleLayout, 1);
        sparseIntArray.put(R.id.etArticleTitle, 2);
        sparseIntArray.put(R.id.ivFontType, 3);
        sparseIntArray.put(R.id.llArticleContent, 4);
        sparseIntArray.put(R.id.ivSelImg, 5);
        sparseIntArray.put(R.id.tvImgTextContent, 6);
        sparseIntArray.put(R.id.ivClose, 7);
        sparseIntArray.put(R.id.ivAddArticle, 8);
    }

    public ArticleEditBinding2(@androidx.annotation.Nullable DataBindingComponent obj, @androidx.annotation.NonNull View view) {
        this(obj, view, ViewDataBinding.mapBindings(obj, view, 9, includes, viewsWithIds));
    }

    private ArticleEditBinding2(DataBindingComponent obj, View view, Object[] objArr) {
        // The title EditText (slot 2) leads. Four ImageViews follow in slot order 8, 7, 3, 5 (add,
        // close, font type, selected image), then the content LinearLayout, the title
        // RelativeLayout and the text view.
        super(obj, view, 0, (EditText) objArr[2], (ImageView) objArr[8], (ImageView) objArr[7], (ImageView) objArr[3], (ImageView) objArr[5], (LinearLayout) objArr[4], (RelativeLayout) objArr[1], (TextView) objArr[6]);
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout) objArr[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int i, @androidx.annotation.Nullable Object obj) {
        // Returns true for any id without storing the value, because the layout has no variables
        // to set.
        return true;
    }
}
