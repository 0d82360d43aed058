// Stand-in for HorizontalRefreshLayout (xiao.free.horizontalrefreshlayout:lib:v0.1.2, jcenter), which is not served here: only the members this app calls.
package xiao.free.horizontalrefreshlayout;

public interface RefreshCallBack {

    void onLeftRefreshing();

    void onRightRefreshing();
}
