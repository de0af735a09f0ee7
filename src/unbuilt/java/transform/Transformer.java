/*
 * Contract for converting a value into another, guided by the given TypeInfo.
 */
package transform;

import reflection.TypeInfo;

public interface Transformer {
    Object transform(Object value, TypeInfo type);
}
