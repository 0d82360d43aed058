// Stand-in for wheelview (com.contrarywind:wheelview:4.1.0), which is not served here: only the members this app and the PickerView stand-in call.
package com.contrarywind.interfaces;

/** An item that supplies its own text for a wheel. */
public interface IPickerViewData {
    String getPickerViewText();
}
