/*
 * Callback the list adapters use to report a tapped row and its adapter position.
 */
package cn.aldevia.ipc.player.second.widgets.foldview.adapter;

import android.view.View;

public interface OnRecyclerItemClickListener {
    void click(View view, int position);
}
