/*
 * Static entry point that hands list wrapping to ListWrapper's companion helper.
 */
package ads.core;

import java.util.List;

public abstract class ListUtils {
    public static final List toUnmodifiableList(List list) {
        return ListWrapper.Companion.toUnmodifiable(list);
    }
}
