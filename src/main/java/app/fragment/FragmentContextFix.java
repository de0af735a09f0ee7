package app.fragment;

import android.content.Context;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.EntryPoints;

import java.util.Set;

/**
 * Reads the {@code @DisableFragmentGetContextFix} flag bound in the application component.
 */
public abstract class FragmentContextFix
{
	/**
	 * Entry point that exposes the bound flag values.
	 */
	public interface FragmentGetContextFixEntryPoint
	{
		/**
		 * A set so the flag can be unbound (empty) or bound once.
		 */
		Set<Boolean> getFlags();
	}

	/**
	 * Reads the bound flag.
	 *
	 * @param ctx Context to obtain the entry point from.
	 * @return {@code true} if no flag is bound, otherwise the bound flag value.
	 */
	public static boolean isGetContextFixDisabled(Context ctx)
	{
		final var entryPoint = (FragmentGetContextFixEntryPoint) EntryPoints.get(ctx, FragmentGetContextFixEntryPoint.class);
		final var set = entryPoint.getFlags();
		// Throws if the flag is bound more than once.
		Preconditions.checkState(set.size() <= 1, "Cannot bind the flag @DisableFragmentGetContextFix more than once.");

		// With no binding the fix counts as disabled.
		if (set.isEmpty())
			return true;

		return set.iterator().next();
	}
}
