/*
 * Ties animator callbacks to UI state changes. For modes 0 to 2, start moves the DrawerController
 * to state 3. End moves it to state 1 for mode 0, or to state 2 for modes 1 and 2, then posts the
 * controller's showRunnable on the host view if a post is pending. Mode 3 ends a RevealAnimator
 * run by forcing its progress to 1 and calling RevealUtils.finish with the view. The two
 * constructors store their arguments in host and target in opposite roles.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

// Animator listener shared by several animations; mode selects the one it serves.
public final class TransitionListener extends AnimatorListenerAdapter {
    public final Object host;
    public final Object target;
    // 0, 1, 2: DrawerController state transitions; 3: end of a RevealAnimator run
    public final int mode;

    /**
     * Only this constructor sets mode 3; the default branches cast host to RevealAnimator and
     * target to View, exactly as this constructor stores them.
     */
    public TransitionListener(RevealAnimator animation, View view) {
        this.mode = 3;
        this.host = animation;
        this.target = view;
    }

    public TransitionListener(DrawerController controller, HostView drawerHost, int mode) {
        this.mode = mode;
        this.target = controller;
        this.host = drawerHost;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        switch (mode) {
            case 0:
                ((DrawerController) target).setState(3);
                break;
            case 1:
                ((DrawerController) target).setState(3);
                break;
            case 2:
                ((DrawerController) target).setState(3);
                break;
            default:
                // AnimatorListenerAdapter's start method is empty, so mode 3 does nothing on
                // start.
                super.onAnimationStart(animation);
                break;
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        switch (mode) {
            case 0: {
                DrawerController controller = (DrawerController) target;
                controller.setState(1);
                // Clearing pendingPost after posting means one pending request posts the runnable
                // only once, even if more transitions end later.
                if (controller.pendingPost) {
                    ((HostView) host).post(controller.showRunnable);
                    controller.pendingPost = false;
                }
                break;
            }
            case 1: {
                DrawerController controller = (DrawerController) target;
                controller.setState(2);
                if (controller.pendingPost) {
                    ((HostView) host).post(controller.showRunnable);
                    controller.pendingPost = false;
                }
                break;
            }
            case 2: {
                DrawerController controller = (DrawerController) target;
                controller.setState(2);
                if (controller.pendingPost) {
                    ((HostView) host).post(controller.showRunnable);
                    controller.pendingPost = false;
                }
                break;
            }
            default: {
                RevealAnimator rt = (RevealAnimator) host;
                // Progress is set to its end value before finish runs.
                rt.animator.setProgress(1.0f);
                RevealUtils.finish(rt, (View) target);
                break;
            }
        }
    }

}
