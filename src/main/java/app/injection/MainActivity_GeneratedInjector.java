package app.injection;

import com.evrevia.sgraffito.presentation.MainActivity;

/**
 * Component entry point that injects the main activity.
 */
public interface MainActivity_GeneratedInjector {
    /**
     * Fills the injected members of the given MainActivity instance.
     */
    void injectMainActivity(MainActivity fragment);
}
