/*
 * Holds one fixed drawable resource id as an int constant.
 */
package common;

public abstract class DrawableRes {
	public static final int INSTANCE = 2131231269;
}
