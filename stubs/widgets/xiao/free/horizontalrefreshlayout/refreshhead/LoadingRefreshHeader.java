// Stand-in for HorizontalRefreshLayout (xiao.free.horizontalrefreshlayout:lib:v0.1.2, jcenter), which is not served here: only the members this app calls.
package xiao.free.horizontalrefreshlayout.refreshhead;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import xiao.free.horizontalrefreshlayout.RefreshHeader;

/** A header showing a spinner that turns only while refreshing. */
public class LoadingRefreshHeader implements RefreshHeader {
    private final Context context;
    private ProgressBar progressBar;

    public LoadingRefreshHeader(Context context) {
        this.context = context;
    }

    @Override
    public void onStart(int dragPosition, View refreshHead) {
        progressBar.setIndeterminate(false);
        progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onDragging(float distance, float percent, View refreshHead) {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onReadyToRelease(View refreshHead) {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public View getView(ViewGroup container) {
        int size = (int) (48 * context.getResources().getDisplayMetrics().density);
        FrameLayout view = new FrameLayout(context);
        view.setLayoutParams(new FrameLayout.LayoutParams(size, ViewGroup.LayoutParams.MATCH_PARENT));
        progressBar = new ProgressBar(context);
        progressBar.setVisibility(View.INVISIBLE);
        int barSize = size * 2 / 3;
        view.addView(progressBar, new FrameLayout.LayoutParams(barSize, barSize, Gravity.CENTER));
        return view;
    }

    @Override
    public void onRefreshing(View refreshHead) {
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setIndeterminate(true);
    }
}
