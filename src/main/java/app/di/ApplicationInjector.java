/*
 * Contract through which the app component injects the application's fields.
 */
package app.di;

import com.evrevia.sgraffito.core.SgraffitoApplication;

public interface ApplicationInjector {
    void inject(SgraffitoApplication sgraffitoApplication);
}
