// Stand-in for the CocoaDialog library (com.berwin.cocoadialog, not served by any registry): how an
// action button looks (a cancel action is bold and, in an action sheet, set apart at the bottom).
package com.berwin.cocoadialog;

public enum CocoaDialogActionStyle {
    normal, cancel
}
