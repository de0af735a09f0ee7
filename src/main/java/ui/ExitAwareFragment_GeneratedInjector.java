/*
 * Declares the single injection entry point for ExitAwareFragment instances.
 */
package ui;

public interface ExitAwareFragment_GeneratedInjector {
   void injectNavFragment(ExitAwareFragment feature);
}
