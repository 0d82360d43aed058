/*
 * Online cemetery list with a keyword search: it first loads with an empty keyword, reloads with
 * the typed text on the keyboard's search or Enter action, and the cemeteryList LiveData replaces
 * the adapter's rows on every delivery. Tapping a row opens XSCemeteryActivity with that row's id,
 * and tapping the cover opens SQCemeteryActivity.
 */
package com.solmerel.memories.ui.main.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.solmerel.memories.R;
import com.solmerel.memories.adapter.CemeteryAdapter2;
import com.solmerel.memories.base.BaseActivity;
import com.solmerel.memories.bean.CemeteryBean;
import com.solmerel.memories.binding.ActivityCemeteryBinding;
import com.solmerel.memories.ui.main.viewmodel.CemeteryViewModel;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.List;

public class CemeteryActivity extends BaseActivity<ActivityCemeteryBinding, CemeteryViewModel> {

    private CemeteryAdapter2 cemeteryAdapter;

    @Override
    public int getLayoutId( Bundle savedInstanceState) {
        return R.layout.activity_cemetery;
    }

    @Override
    public int getVariableId() {
        return 16;
    }

    @Override
    protected String getTitleText() {
        return "在线陵园";
    }

    @Override
    public void initData() {
        super.initData();
        cemeteryAdapter = new CemeteryAdapter2();
        binding.setAdapter(cemeteryAdapter);
        cemeteryAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Bundle bundle = new Bundle();
                // The adapter's data holds CemeteryBean.ListBean items, so the row is cast to read
                // its int id, passed under "id".
                bundle.putInt("id", ((CemeteryBean.ListBean) adapter.getData().get(position)).getId());
                startActivity(XSCemeteryActivity.class, bundle);
            }
        });
        // The first load uses an empty keyword before the user has typed anything.
        viewModel.loadCemeteryList("");
        binding.searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction( TextView v,  int actionId,  KeyEvent event) {
                // A search runs for the keyboard's search action (which comes without a KeyEvent)
                // or an Enter key press. Returning false keeps the default editor handling.
                if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // For Enter only the ACTION_DOWN event searches, so the key's down and up
                    // events do not search twice.
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                        viewModel.loadCemeteryList(binding.searchInput.getText().toString());
                    }

                }
                return false;
            }

        });
        binding.cover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(SQCemeteryActivity.class);
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.cemeteryList.observe(this, new Observer<List<CemeteryBean.ListBean>>() {
            @Override
            public void onChanged( List<CemeteryBean.ListBean> list) {
                // An empty result shows "no records" but still falls through, so the previous
                // results are cleared.
                if (list.size() == 0) {
                    ToastUtil.toastShortMessage("无搜索记录");
                }
                cemeteryAdapter.getData().clear();
                cemeteryAdapter.setNewData(list);
            }
        });
    }
}
