// Stand-in for wheelview (com.contrarywind:wheelview:4.1.0), which is not served here: only the members this app and the PickerView stand-in call.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
