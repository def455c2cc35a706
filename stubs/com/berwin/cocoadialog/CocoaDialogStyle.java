// Stand-in for the CocoaDialog library (com.berwin.cocoadialog, not served by any registry): the
// dialog's layouts: a centred alert, an action sheet at the bottom, or only the custom content view.
package com.berwin.cocoadialog;

public enum CocoaDialogStyle {
    alert, actionSheet, custom
}
