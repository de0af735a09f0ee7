// Stand-in for com.github.pedrovgs:renderers (see Renderer.java).
package com.pedrogomez.renderers;

import androidx.recyclerview.widget.RecyclerView;

public class RendererViewHolder extends RecyclerView.ViewHolder {
    final Renderer renderer;

    /**
     * Package-private here, unlike the library's public constructor.
     */
    RendererViewHolder(Renderer renderer) {
        super(renderer.getRootView());
        this.renderer = renderer;
    }
}
