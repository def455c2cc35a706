// Stand-in for the Android-PickerView library (com.bigkoo.pickerview, not served by any registry):
// hears that a picker closed; gets the picker view itself.
package com.bigkoo.pickerview.listener;

public interface OnDismissListener {
    void onDismiss(Object o);
}
