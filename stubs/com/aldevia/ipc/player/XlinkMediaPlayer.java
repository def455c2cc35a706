// Stand-in for the maker's video player (a native renderer, not served by any registry): it keeps
// the surface it is bound to and the URL it is asked to play, and renders nothing.
package com.aldevia.ipc.player;

import android.view.TextureView;

public class XlinkMediaPlayer {

    private TextureView surface;
    private String url;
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

    public void play(String url) {
        if (destroyed) {
            throw new IllegalStateException("player destroyed");
        }
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void destroyPlayer() {
        destroyed = true;
        surface = null;
        url = null;
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}
