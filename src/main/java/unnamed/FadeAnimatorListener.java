/*
 * Animator listener that applies visibility, UX-state and scrub-bar scale changes to one
 * ControlsLayoutManager, with kind choosing what happens at start and at end. Kind 0 shrinks the
 * scrub bar on start and hides the background, center controls and bottom bar on end. Kind 1 shows
 * those views on start and grows the bar back. Kinds 2 and 3 hold UX state 4 while the animation
 * runs and set 0 when it ends. Every view is null-checked, so views that are absent are skipped.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;

// Shows, hides and scales the controls of a ControlsLayoutManager as its animators start and end.
public final class FadeAnimatorListener extends AnimatorListenerAdapter {
  public final int kind;
  public final ControlsLayoutManager target;

  public FadeAnimatorListener(ControlsLayoutManager target, int kind) {
    super();
    this.kind = kind;
    this.target = target;
  }

  @Override
  public void onAnimationEnd(Animator animator) {
    // Kind 1 and any kind above 5 fall through to the default, which only calls the adapter's own
    // onAnimationEnd.
    switch (kind) {
      case 0: {
        ControlsLayoutManager manager = target;
        View view = manager.controlsBackground;
        if (view != null) {
          // INVISIBLE, not GONE, so the hidden views keep their layout space.
          view.setVisibility(View.INVISIBLE);
        }
        view = manager.centerControls;
        if (view != null) {
          view.setVisibility(View.INVISIBLE);
        }
        view = manager.bottomBar;
        if (view != null) {
          view.setVisibility(View.INVISIBLE);
        }
        return;
      }
      case 2:
        target.setUxState(0);
        return;
      case 3:
        target.setUxState(0);
        return;
      case 4: {
        // On end, kind 4 hides minimalControls and kind 5 hides extraControlsScroll; on start,
        // kind 4 shows extraControlsScroll and the default branch shows minimalControls.
        View view = target.minimalControls;
        if (view != null) {
          view.setVisibility(View.INVISIBLE);
        }
        return;
      }
      case 5: {
        View view = target.extraControlsScroll;
        if (view != null) {
          view.setVisibility(View.INVISIBLE);
        }
        return;
      }
      default:
        super.onAnimationEnd(animator);
        return;
    }
  }

  @Override
  public final void onAnimationStart(Animator animator) {
    switch (kind) {
      // Shrinks the scrub bar unless in minimal mode.
      case 0: {
        ControlsLayoutManager manager = target;
        View view = manager.timeBar;
        if (view instanceof ScrubBar && !manager.minimalMode) {
          ScrubBar bar = (ScrubBar) view;
          ValueAnimator scaleAnimator = bar.scaleAnimator;
          // A running scale animation is cancelled first, and the new one then runs from bar.scale
          // to 0 over 250 ms, so a half-grown bar shrinks from its current scale.
          if (scaleAnimator.isStarted()) {
            scaleAnimator.cancel();
          }
          scaleAnimator.setFloatValues(bar.scale, 0.0f);
          scaleAnimator.setDuration(250L);
          scaleAnimator.start();
        }
        return;
      }
      // Shows the controls and grows the scrub bar back to full size.
      case 1: {
        ControlsLayoutManager manager = target;
        View view = manager.controlsBackground;
        if (view != null) {
          view.setVisibility(View.VISIBLE);
        }
        view = manager.centerControls;
        if (view != null) {
          view.setVisibility(View.VISIBLE);
        }
        view = manager.bottomBar;
        if (view != null) {
          // The bottom bar stays invisible in minimal mode; otherwise it is made visible.
          view.setVisibility(manager.minimalMode ? View.INVISIBLE : View.VISIBLE);
        }
        view = manager.timeBar;
        if (view instanceof ScrubBar && !manager.minimalMode) {
          ScrubBar bar = (ScrubBar) view;
          ValueAnimator scaleAnimator = bar.scaleAnimator;
          if (scaleAnimator.isStarted()) {
            scaleAnimator.cancel();
          }
          // paddingDisabled is cleared before the bar grows back from bar.scale to 1 over 250 ms.
          bar.paddingDisabled = false;
          scaleAnimator.setFloatValues(bar.scale, 1.0f);
          scaleAnimator.setDuration(250L);
          scaleAnimator.start();
        }
        return;
      }
      case 2:
        target.setUxState(4);
        return;
      case 3:
        target.setUxState(4);
        return;
      case 4: {
        View view = target.extraControlsScroll;
        if (view != null) {
          view.setVisibility(View.VISIBLE);
          // The view is shifted right by its own width and scrolled to x equal to its width; for
          // example, a view 300 px wide gets translationX 300 and scroll position (300, 0).
          view.setTranslationX((float) view.getWidth());
          view.scrollTo(view.getWidth(), 0);
        }
        return;
      }
      default: {
        View view = target.minimalControls;
        if (view != null) {
          view.setVisibility(View.VISIBLE);
        }
        return;
      }
    }
  }
}
