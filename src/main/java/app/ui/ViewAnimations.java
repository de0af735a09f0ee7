/*
 * Fades and slides Views with ViewPropertyAnimator and runs code when an animation ends. fadeOut
 * and moveViewY both route their end work through setEndAction, which installs a one-shot listener
 * on the view's animator. The overload with a defaults mask fills in omitted arguments before
 * delegating to the full version.
 */
package app.ui;

import android.animation.Animator;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public abstract class ViewAnimations {

    public static final void fadeIn(View view, long duration) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // Starting a hidden view at alpha zero lets it fade up from transparent; an already
        // visible view fades from whatever alpha it has.
        if (!ViewUtils.isVisible(view)) {
            view.setAlpha(0.0F);
            ViewUtils.makeVisible(view);
        }

        view.animate().alpha(1.0F).setDuration(duration).setInterpolator(new AccelerateDecelerateInterpolator()).start();
    }

    public static final void fadeOut(View view, long duration) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        ViewPropertyAnimator animator = view.animate().alpha(0.0F).setDuration(duration);
        Intrinsics.checkNotNull(animator);
        // ViewUtils.makeGone runs only once the fade has ended, so the view stays shown while it
        // fades.
        setEndAction(animator, () -> hideAfterFade(view));
        animator.setInterpolator(new AccelerateDecelerateInterpolator()).start();
    }

    private static final Unit hideAfterFade(View view) {
        ViewUtils.makeGone(view);
        return Unit.INSTANCE;
    }

    public static final void moveViewY(View view, float moveBy, long duration, Function0 moveFinished) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Intrinsics.checkNotNullParameter(moveFinished, "moveFinished");
        // translationY animates to an absolute offset, not by a delta: calling this twice with 100
        // leaves the view at 100, not 200.
        ViewPropertyAnimator animator = view.animate().translationY(moveBy).setDuration(duration);
        Intrinsics.checkNotNullExpressionValue(animator, "setDuration(...)");
        setEndAction(animator, () -> invokeMoveFinished(moveFinished)).setInterpolator(new DecelerateInterpolator()).start();
    }

    // Bits of defaultsMask mark the arguments that take their default value
    public static void moveViewY(View view, float moveBy, long duration, Function0 moveFinished, int defaultsMask, Object marker) {
        // Bit 2 sets the duration to 300 ms and bit 4 sets the callback to a no-op.
        if ((defaultsMask & 2) != 0) {
            duration = 300L;
        }

        if ((defaultsMask & 4) != 0) {
            moveFinished = () -> emptyAction();
        }

        moveViewY(view, moveBy, duration, moveFinished);
    }

    private static final Unit emptyAction() {
        return Unit.INSTANCE;
    }

    private static final Unit invokeMoveFinished(Function0 moveFinished) {
        moveFinished.invoke();
        return Unit.INSTANCE;
    }

    public static final ViewPropertyAnimator setEndAction(ViewPropertyAnimator animator, Function0 block) {
        Intrinsics.checkNotNullParameter(animator, "<this>");
        Intrinsics.checkNotNullParameter(block, "block");
        // A ViewPropertyAnimator holds a single listener, so this replaces any listener set
        // earlier on the same view's animator.
        animator.setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animation) {
                Intrinsics.checkNotNullParameter(animation, "animation");
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                Intrinsics.checkNotNullParameter(animation, "animation");
                block.invoke();
                // View.animate() returns the same animator for a view each time, so the listener
                // is cleared after one run; left in place, it would fire the block again at the
                // end of later, unrelated animations.
                animator.setListener(null);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                Intrinsics.checkNotNullParameter(animation, "animation");
            }

            @Override
            public void onAnimationStart(Animator animation) {
                Intrinsics.checkNotNullParameter(animation, "animation");
            }
        });
        return animator;
    }
}
