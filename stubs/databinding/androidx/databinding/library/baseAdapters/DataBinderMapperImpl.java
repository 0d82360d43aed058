// Stand-in for the data binding mapper of the androidx data binding adapters (androidx.databinding:databinding-adapters)
// which is not served here. That library module has no layouts this app binds, so the mapper knows none.
package androidx.databinding.library.baseAdapters;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Mapper with no layouts: every lookup answers "not mine" (null / 0). */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    /**
     * Always null in this stub. A generated mapper names its BR ids, such as 0 as "_all".
     */
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
