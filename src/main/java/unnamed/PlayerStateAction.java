/*
 * Callback bound to an IndicationNode. Mode 0 keeps the node's delegated effect in step with the
 * ripple configuration local: the effect is removed when the configuration is null, created once
 * when it is present, and left alone while one already exists. Any other mode reads the
 * configuration and returns NodeUtils.defaultAlpha whatever it holds.
 */
package unnamed;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.material3.RippleKt;
import kotlin.Unit;

public final class PlayerStateAction implements OnSwitchedCallback {
  public final int mode;
  public final IndicationNode owner;

  public PlayerStateAction(IndicationNode owner, int mode) {
    this.mode = mode;
    this.owner = owner;
  }

  @Override
  public final Object invoke() {
    switch (mode) {
      // Adds the effect node when a configuration is present, removes it when it is gone.
      case 0: {
        IndicationNode playerEntity = owner;
        IndicationConfig show = (IndicationConfig) ModifierNodes.currentValueOf(playerEntity, RippleKt.getLocalRippleConfiguration());

        IndicationEffectNode existing = playerEntity.activeNode;
        if (show == null) {
          if (existing != null) {
            playerEntity.undelegate(existing);
          }
          playerEntity.activeNode = null;
          return Unit.INSTANCE;
        }

        if (existing != null) {
          return Unit.INSTANCE;
        }

        // The new effect node gets the owner's interaction source, bounded flag and radius, a
        // color lambda and a mode-1 PlayerStateAction for the same owner; delegate and activeNode
        // are set together so the next call finds the node.
        IndicationColorLambda action = new IndicationColorLambda(0, playerEntity);
        PlayerStateAction nativePlayerActivation = new PlayerStateAction(playerEntity, 1);
        InteractionSource interactionSource = playerEntity.interactionSource;
        boolean bounded = playerEntity.bounded;
        float radius = playerEntity.radius;
        IndicationEffect effect = IndicationDefaults.effect;
        IndicationEffectNode node = new IndicationEffectNode(interactionSource, bounded, radius, action, nativePlayerActivation);
        playerEntity.delegate(node);
        playerEntity.activeNode = node;
        return Unit.INSTANCE;
      }
      default: {
        IndicationConfig show = (IndicationConfig) ModifierNodes.currentValueOf(owner, RippleKt.getLocalRippleConfiguration());
        return NodeUtils.defaultAlpha;
      }
    }
  }
}
