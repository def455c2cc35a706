// Stand-in for the maker's video player (a native renderer, not served by any registry): it keeps
// the surface it is bound to until it is unbound or destroyed, and renders nothing.
package com.aldevia.ipc.player;

import android.view.TextureView;

public class XlinkMediaPlayer {

    private TextureView surface;
    private boolean destroyed;

    public void bindingSurface(TextureView view) {
        surface = view;
    }

    public void unbindingSurface() {
        surface = null;
    }

    public TextureView getSurface() {
        return surface;
    }

    public void destroyPlayer() {
        destroyed = true;
        surface = null;
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}
