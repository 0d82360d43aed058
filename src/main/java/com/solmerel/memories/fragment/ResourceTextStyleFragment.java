/*
 * Shows a fixed, locally built horizontal list of text styles and posts the tapped TextStyleBean
 * on the "resourceTextStyle" event bus key. initData builds the list and the adapter, then
 * attaches the click listener. No data comes from the view model, and initViewObservable registers
 * no observers.
 */
package com.solmerel.memories.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.solmerel.memories.R;
import com.solmerel.memories.adapter.TextStyleAdapter;
import com.solmerel.memories.base.BaseFragment;
import com.solmerel.memories.bean.TextStyleBean;
import com.solmerel.memories.binding.FragmentResourceTextStyleBinding;
import com.solmerel.memories.ui.main.viewmodel.fragment.ResourceBgPicViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 素材字体
 */
public class ResourceTextStyleFragment extends BaseFragment<FragmentResourceTextStyleBinding, ResourceBgPicViewModel> {


    /**
     * Created in setupList, which initData calls; the click listener reads rows from it.
     */
    private TextStyleAdapter textStyleAdapter;

    private void setupItemClick() {
        textStyleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull @NotNull View view, int i) {
                // Position i indexes straight into the seven entries built in setupList. There is
                // no blank row here, so position 0 is a real style.
                TextStyleBean textStyleBean = textStyleAdapter.getData().get(i);

                // The selection is keyed by des, the first constructor value, so every entry needs
                // a distinct des or several rows would show as selected.
                textStyleAdapter.setSelectedDes(textStyleBean.des);
                textStyleAdapter.notifyDataSetChanged();
                // The bean is posted as is, including the first entry with its empty second and
                // third values.
                LiveEventBus.get("resourceTextStyle").post( textStyleBean);
            }

        });
    }

    /**
     * Entries are shown in the order they are added, and the first, with empty second and third
     * values, is listed like any other.
     */
    private void setupList() {
         List<TextStyleBean> asstesTextStyleList = new ArrayList<>();
        asstesTextStyleList.add(new TextStyleBean("默认字体", "", ""));
        asstesTextStyleList.add(new TextStyleBean("方正仿宋", "typeface_fangsong.TTF", "FZFangSong-Z02S"));
        asstesTextStyleList.add(new TextStyleBean("方正黑体", "typeface_heiti.TTF", "FZHei-B01S"));
        asstesTextStyleList.add(new TextStyleBean("方正楷体", "type_face_kaiti.TTF", "FZKai-Z03S"));
        asstesTextStyleList.add(new TextStyleBean("方正书宋", "type_face_susong.TTF", "FZShuSong-Z01S"));
        asstesTextStyleList.add(new TextStyleBean("站酷快乐体", "type_face_zankukuaileti.ttf", "HappyZcool-2016"));
        asstesTextStyleList.add(new TextStyleBean("站酷高端体", "type_face_zankuheiti.ttf", "zcool-gdh"));
        // The adapter is given the list built above, and setupItemClick runs only after it exists.
        textStyleAdapter = new TextStyleAdapter(R.layout.item_source_text, asstesTextStyleList, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        binding.setAdapter(textStyleAdapter);
        textStyleAdapter.notifyDataSetChanged();
        setupItemClick();
    }


    @Override
    public void initData() {
        super.initData();
        setupList();
    }

    @Nullable
    @org.jetbrains.annotations.Nullable
    @Override
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

    }

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        return R.layout.fragment_resource_text_style;
    }

    @Override
    public int getVariableId() {
        return 16;
    }
}
