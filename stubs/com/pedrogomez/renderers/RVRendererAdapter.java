// Stand-in for com.github.pedrovgs:renderers (see Renderer.java).
package com.pedrogomez.renderers;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** A RecyclerView adapter whose rows are Renderers chosen by a RendererBuilder. */
public class RVRendererAdapter<T> extends RecyclerView.Adapter<RendererViewHolder> {
    private final RendererBuilder<T> rendererBuilder;
    private final List<T> collection = new ArrayList<>();

    public RVRendererAdapter(RendererBuilder<T> rendererBuilder) {
        this.rendererBuilder = rendererBuilder;
    }

    @Override
    public int getItemCount() {
        return collection.size();
    }

    public T getItem(int position) {
        return collection.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        return rendererBuilder.viewType(getItem(position));
    }

    @Override
    public RendererViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Renderer<T> renderer = rendererBuilder.create(viewType);
        renderer.onCreate(null, LayoutInflater.from(parent.getContext()), parent);
        return new RendererViewHolder(renderer);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RendererViewHolder holder, int position) {
        T item = getItem(position);
        // Unlike the library, which throws NullRendererBuiltException when the holder has no
        // renderer, this stub does no such check.
        Renderer<T> renderer = holder.renderer;
        renderer.setContent(item);
        updateRendererExtraValues(item, renderer, position);
        renderer.render();
    }

    public boolean addAll(Collection<? extends T> items) {
        return collection.addAll(items);
    }

    public void clear() {
        collection.clear();
    }

    protected List<T> getCollection() {
        return collection;
    }

    protected void updateRendererExtraValues(T content, Renderer<T> renderer, int position) {
    }
}
