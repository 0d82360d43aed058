// Stand-in for HorizontalRefreshLayout (xiao.free.horizontalrefreshlayout:lib:v0.1.2, jcenter), which is not served here: only the members this app calls.
package xiao.free.horizontalrefreshlayout;

import android.view.View;
import android.view.ViewGroup;

public interface RefreshHeader {

    /** @param dragPosition HorizontalRefreshLayout.LEFT or HorizontalRefreshLayout.RIGHT */
    void onStart(int dragPosition, View refreshHead);

    void onDragging(float distance, float percent, View refreshHead);

    void onReadyToRelease(View refreshHead);

    View getView(ViewGroup container);

    void onRefreshing(View refreshHead);
}
