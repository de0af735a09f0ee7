package ads.core;

import java.util.List;

public abstract class ListUtils {
    /**
     * Delegates to ListWrapper; the result is meant to reject modification.
     */
    public static final List toUnmodifiableList(List $this$toUnmodifiableList) {
        return ListWrapper.Companion.toUnmodifiable($this$toUnmodifiableList);
    }
}
