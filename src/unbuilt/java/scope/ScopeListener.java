/*
 * Callback contract told when a type key is added or removed, together with its callback, or when
 * one scope replaces another.
 */
package scope;

import callback.LoadedCallback;

import reflection.TypeKey;

import serial.ContextualSerializer;

public interface ScopeListener {
    void onAdded(TypeKey key, LoadedCallback updateListListener);

    void onRemoved(TypeKey key, LoadedCallback updateListListener);

    void onScopeChanged(TypeKey oldScope, TypeKey newScope, ContextualSerializer contextual);
}
