/*
 * Logs a message that the breadcrumbs handler could not be registered whenever registration with
 * the registry is reported.
 */
package breadcrumbs;

import logging.Logger;

public class BreadcrumbsErrorHandler implements BreadcrumbsListener {
    @Override
    public void onRegister(BreadcrumbsRegistry registry) {
        Logger.getInstance().log("Could not register handler for breadcrumbs events.");
    }
}
