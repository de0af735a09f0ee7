package ui;

/**
 * Injection entry point for ExitAwareFragment fields.
 */
public interface FragmentComponent {
   void inject(ExitAwareFragment feature);
}
