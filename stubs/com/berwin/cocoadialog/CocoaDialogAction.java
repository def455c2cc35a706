// Stand-in for the CocoaDialog library (com.berwin.cocoadialog, not served by any registry): one
// action button of a CocoaDialog, with its title, style and the listener it calls with the dialog.
package com.berwin.cocoadialog;

public class CocoaDialogAction {

    public interface OnClickListener {
        void onClick(CocoaDialog dialog);
    }

    private final String title;
    private final CocoaDialogActionStyle style;
    private final OnClickListener onClickListener;

    public CocoaDialogAction(String title, CocoaDialogActionStyle style, OnClickListener onClickListener) {
        this.title = title;
        this.style = style == null ? CocoaDialogActionStyle.normal : style;
        this.onClickListener = onClickListener;
    }

    public String getTitle() {
        return title;
    }

    public CocoaDialogActionStyle getStyle() {
        return style;
    }

    public OnClickListener getOnClickListener() {
        return onClickListener;
    }
}
