// Stand-in for the Android-PickerView library (com.bigkoo.pickerview, not served by any registry):
// hears the picked option's index (the second and third wheels are unused here, so 0) and the view
// that was tapped.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
