/*
 * Captures the arguments of a SlotLayout or StateLayout call so the call can be run again later.
 * invoke takes the ComposerState as its first argument and ignores its second. It forwards the
 * stored fields, plus change bits derived from changedBits, to the composable that mode picks.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Restartable content lambda that calls one of two composables with updated change flags.
public final class ContentLambda2 extends LambdaBase implements Function2 {
  public final int mode;
  public final Object arg0;
  public final UiModifier arg1;
  public final AnyFunction arg2;
  public final int changedBits;

  public ContentLambda2(Object arg0, UiModifier arg1, AnyFunction arg2, int changedBits, int mode) {
    super(2);
    this.mode = mode;
    this.arg0 = arg0;
    this.arg1 = arg1;
    this.arg2 = arg2;
    this.changedBits = changedBits;
  }

  @Override
  public final Object invoke(Object arg0, Object arg1) {
    int $force = changedBits;
    switch (mode) {
      case 0: {
        // Bit 0 is forced on before updateChangedFlags, so stored bits 6 become 7 and stored bits
        // 7 stay 7.
        int $changed = FlagHolder.updateChangedFlags($force | 1);
        SlotLayoutKt.SlotLayout((Function1) this.arg0, this.arg1, (Function1) this.arg2, (ComposerState) arg0, $changed);
        return Unit.INSTANCE;
      }
      default: {
        int $changed = FlagHolder.updateChangedFlags($force | 1);
        StateLayoutKt.StateLayout((LayoutState) this.arg0, this.arg1, (Function2) this.arg2, (ComposerState) arg0, $changed);
        return Unit.INSTANCE;
      }
    }
  }
}
