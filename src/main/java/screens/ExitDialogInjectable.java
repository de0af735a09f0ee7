package screens;

import ui.ExitDialog;

/**
 * Component entry point that injects the exit dialog.
 */
public interface ExitDialogInjectable {
    /**
     * ExitDialogBase casts its component to this type and calls this once per instance.
     */
    void injectExitDialog(ExitDialog fragment);
}
