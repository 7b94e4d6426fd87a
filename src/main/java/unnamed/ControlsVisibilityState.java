/*
 * Composable callback that draws the player controls from fixed settings plus four observable
 * states. On each call it reads the playing flag to choose which value is shown, and reads the
 * focused FocusArea to mark which of the subtitle, audio and quality buttons is highlighted. It
 * then passes everything to PlayerComposables.PlayerControls and returns Unit.
 */
package unnamed;

import kotlin.Unit;

public final class ControlsVisibilityState implements bv0 {
    public final double fallbackValue;
    public final boolean enabled;

    public final double minValue;

    public final double maxValue;

    public final boolean showExtra1;

    public final boolean showExtra2;

    public final boolean showExtra3;

    public final wx1 playingState;

    public final wx1 positionState;

    public final wx1 overrideState;

    public final wx1 buttonState;

    public ControlsVisibilityState(double fallbackValue, boolean enabled, double minValue, double maxValue, boolean showExtra1, boolean showExtra2, boolean showExtra3, wx1 playingState, wx1 positionState, wx1 overrideState, wx1 buttonState) {
        this.fallbackValue = fallbackValue;
        this.enabled = enabled;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.showExtra1 = showExtra1;
        this.showExtra2 = showExtra2;
        this.showExtra3 = showExtra3;
        this.playingState = playingState;
        this.positionState = positionState;
        this.overrideState = overrideState;
        this.buttonState = buttonState;
    }

    @Override
    public final Object c(Object obj, Object obj2, Object obj3) {
        dz composer = (dz) obj2;
        ((Number) obj3).intValue();
        // While playing, the live positionState value is shown. Otherwise a non-null overrideState
        // wins, else fallbackValue is used. Example: paused, with override null and fallbackValue
        // 30.0, gives 30.0.
        double doubleValue = ((Boolean) this.playingState.getValue()).booleanValue() ? ((Number) this.positionState.getValue()).doubleValue() : (this.overrideState.getValue() != null ? (Double) this.overrideState.getValue() : Double.valueOf(this.fallbackValue)).doubleValue();
        boolean playing = ((Boolean) this.playingState.getValue()).booleanValue();
        // Each focus flag is true only when buttonState equals that exact FocusArea, so at most
        // one of the three is set.
        PlayerComposables.PlayerControls(this.enabled, playing, doubleValue, this.minValue, this.maxValue, this.showExtra1, this.buttonState.getValue() == FocusArea.SubtitleButton, this.showExtra2, this.buttonState.getValue() == FocusArea.AudioButton, this.showExtra3, this.buttonState.getValue() == FocusArea.QualityButton, composer, 0);
        return Unit.INSTANCE;
    }
}
