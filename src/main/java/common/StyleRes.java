/*
 * Holds one fixed style resource id, which BaseDialogFragment uses as its dialog theme.
 */
package common;

public abstract class StyleRes {
	public static final int INSTANCE = 2132082989;
}
