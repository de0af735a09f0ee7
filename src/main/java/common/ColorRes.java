/*
 * Holds one fixed color resource id as an int constant.
 */
package common;

public abstract class ColorRes {
	public static final int INSTANCE = 2131099779;
}
