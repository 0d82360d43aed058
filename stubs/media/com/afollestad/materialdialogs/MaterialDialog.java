// Stand-in for material-dialogs (com.afollestad.material-dialogs:core 0.9.x), which is served only in its
// android.support-based build (this app is androidx): only the members this app uses. A plain Dialog with a
// title and an optional spinner/progress bar, laid out in code.
package com.afollestad.materialdialogs;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Builds its whole view once, in the constructor, from the Builder's fields: a column padded by
 * 24dp, with an optional 20sp title above a row that holds a spinner or a full-width bar whose max
 * is set. Changing the builder after build() does not alter a dialog already made. The bar is not
 * kept, so nothing here moves it, while the library's dialog offers setProgress.
 */
public class MaterialDialog extends Dialog {

    protected final Builder builder;

    protected MaterialDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
        setContentView(createContentView(builder));
    }

    /** The builder this dialog was made from; building it again gives a new dialog. */
    public final Builder getBuilder() {
        return builder;
    }

    private static View createContentView(Builder builder) {
        Context context = builder.context;
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
                context.getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        if (!TextUtils.isEmpty(builder.title)) {
            TextView title = new TextView(context);
            title.setText(builder.title);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            title.setPadding(0, 0, 0, padding / 2);
            root.addView(title);
        }
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(builder.horizontalProgress ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        if (builder.showProgress) {
            ProgressBar progressBar = builder.horizontalProgress
                    ? new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)
                    : new ProgressBar(context);
            progressBar.setIndeterminate(builder.indeterminateProgress);
            if (!builder.indeterminateProgress) {
                progressBar.setMax(builder.progressMax);
            }
            row.addView(progressBar, new LinearLayout.LayoutParams(
                    builder.horizontalProgress ? LinearLayout.LayoutParams.MATCH_PARENT : LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        root.addView(row);
        return root;
    }

    public static class Builder {

        protected final Context context;
        protected CharSequence title;
        protected boolean showProgress;
        protected boolean indeterminateProgress;
        protected int progressMax;
        protected boolean horizontalProgress;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        /** Shows a progress indicator: a spinner when indeterminate, else a bar running to max. */
        public Builder progress(boolean indeterminate, int max) {
            this.showProgress = true;
            this.indeterminateProgress = indeterminate;
            this.progressMax = max;
            if (!indeterminate) {
                this.horizontalProgress = true;
            }
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }

        public MaterialDialog show() {
            MaterialDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
