/*
 * Declares the one injection entry point that the base fragment calls on its generated component
 * after casting it to this type.
 */
package app.feedback;

public interface FeedbackInjector {
    void injectFeedbackDialogFragment(FeedbackDialogFragment fragment);
}
