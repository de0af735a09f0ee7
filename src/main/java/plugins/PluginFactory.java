/*
 * Contract for a factory that lists its plugins and builds an object from a Context.
 */
package plugins;

import android.content.Context;

import java.util.List;

public interface PluginFactory {
    List getPlugins();

    Object create(Context context);
}
