/*
 * Abstract lookup service keyed by TypeKey. It finds serial values, contextual serializers and
 * classifier-based deserialization strategies, and it accepts scope listeners.
 */
package scope;

import java.util.List;

import collect.CollectionUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;

import reflection.TypeKey;

import serial.ContextualSerializer;
import serial.DeserializationStrategy;
import serial.SerialValue;

public abstract class ScopeProvider {
    private ScopeProvider() {
    }

    public abstract boolean isEnabled();

    public abstract SerialValue findValue(TypeKey key, Object value);

    public abstract ContextualSerializer getContextual(TypeKey key, List contextualFactories);

    /**
     * Default-argument helper. A non-null handler is rejected. Bit 2 of mask replaces filters with
     * an empty list, so mask 2 calls getContextual(key, emptyList), while mask 0 passes the given
     * filters through.
     */
    public static ContextualSerializer getContextual$default(ScopeProvider provider, TypeKey key, List filters, int mask, Object handler) {
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getContextual");
        } else {
            if ((mask & 2) != 0) {
                filters = CollectionUtils.emptyList();
            }

            return provider.getContextual(key, filters);
        }
    }

    public abstract DeserializationStrategy findClassifier(TypeKey key, String classifier);

    public abstract void addListener(ScopeListener updatedListener);

    public ScopeProvider(DefaultConstructorMarker marker) {
        this();
    }
}
