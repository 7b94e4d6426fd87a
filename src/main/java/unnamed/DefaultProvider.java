/*
 * Produces a default value on each `invoke`, and `caseId` picks which one. Some cases return a
 * constant, null, `Boolean.TRUE` or `Boolean.FALSE`, or the unit result. Others build a new object
 * on every call, such as a colour palette, scroll states or a dp value. Cases 1 to 3 dismiss
 * `AppUpdater` and return unit. Cases 10, 21 and 23 never return normally; they signal that no
 * provider was supplied.
 */
package unnamed;

import com.galvevan.tv.data.AppUpdater;

import java.util.List;
import kotlinx.coroutines.Dispatchers;

/**
 * Default value factories: the case id selects which default is produced or which
 * missing-provider error is raised.
 */
public final class DefaultProvider implements OnSwitchedCallback {

    public DefaultProvider(int caseId) {
        this.caseId = caseId;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
        // Cases 1, 2 and 3 run identical code: each dismisses the updater singleton as a side
        // effect and then returns unit.
        case 0:
            return AppUpdater.getState();
        case 1:
            AppUpdater.INSTANCE.dismiss();
            return UnitResult.INSTANCE;
        case 2:
            AppUpdater.INSTANCE.dismiss();
            return UnitResult.INSTANCE;
        case 3:
            AppUpdater.INSTANCE.dismiss();
            return UnitResult.INSTANCE;
        case 4:
            // Wraps a key built from a fixed integer id. A new `KeyedValue` is created on each
            // call.
            return new KeyedValue(IdKeys.fromInt(1308617531));
        case 5: {
            StaticLocal local = NullableServiceLocal.local;
            return null;
        }
        case 6:
            return UnitResult.INSTANCE;
        case 7:
            // Arguments are passed positionally from `ColorTokens`, so their order must match the
            // `ColorPalette` constructor's parameter order exactly.
            return new ColorPalette(ColorTokens.primary, ColorTokens.onPrimary, ColorTokens.primaryContainer,
                    ColorTokens.onPrimaryContainer, ColorTokens.inversePrimary, ColorTokens.secondary,
                    ColorTokens.onSecondary, ColorTokens.secondaryContainer, ColorTokens.onSecondaryContainer,
                    ColorTokens.tertiary, ColorTokens.onTertiary, ColorTokens.tertiaryContainer,
                    ColorTokens.onTertiaryContainer, ColorTokens.background, ColorTokens.onBackground,
                    ColorTokens.surface, ColorTokens.onSurface, ColorTokens.surfaceVariant,
                    ColorTokens.onSurfaceVariant, ColorTokens.primary, ColorTokens.inverseSurface,
                    ColorTokens.inverseOnSurface, ColorTokens.error, ColorTokens.onError,
                    ColorTokens.errorContainer, ColorTokens.onErrorContainer, ColorTokens.outline,
                    ColorTokens.outlineVariant, ColorTokens.scrim, ColorTokens.surfaceBright,
                    ColorTokens.surfaceDim, ColorTokens.surfaceContainer, ColorTokens.surfaceContainerHigh,
                    ColorTokens.surfaceContainerHighest, ColorTokens.surfaceContainerLow,
                    ColorTokens.surfaceContainerLowest, ColorTokens.primaryFixed, ColorTokens.primaryFixedDim,
                    ColorTokens.onPrimaryFixed, ColorTokens.onPrimaryFixedVariant, ColorTokens.secondaryFixed,
                    ColorTokens.secondaryFixedDim, ColorTokens.onSecondaryFixed,
                    ColorTokens.onSecondaryFixedVariant, ColorTokens.tertiaryFixed, ColorTokens.tertiaryFixedDim,
                    ColorTokens.onTertiaryFixed, ColorTokens.onTertiaryFixedVariant);
        case 8: {
            StaticLocal local = EnabledFlagLocal.local;
            return Boolean.TRUE;
        }
        case 9: {
            StaticLocal local = OptionalControllerLocal.local;
            return null;
        }
        case 10:
            // `raise` reports the error, and the `throw` after it ensures this case can never
            // return a value to the caller.
            RuntimeErrors.raise("Unexpected call to default provider");
            throw new NoValueException();
        case 11: {
            float defaultSize = SizeDefaults.defaultSize;
            return Boolean.TRUE;
        }
        case 12: {
            List items = ListLocals.items;
            return UnitResult.INSTANCE;
        }
        case 13:
            // Each call returns a new wrapper around a new inner value, so callers never share one
            // instance.
            return new WrappedValue(new InnerValue());
        case 14:
            return null;
        case 15: {
            DynamicLocal local = DefaultValueLocal.local;
            return PlainDefault.INSTANCE;
        }
        case 16: {
            StaticLocal local = OptionalHandlerLocal.local;
            return null;
        }
        case 17: {
            ScopedLocal local = FeatureFlagLocal.local;
            return Boolean.TRUE;
        }
        case 18:
            return new DpValue(48.0F);
        case 19:
            // Both scroll-state cases build fresh state with both integers set to 0, so each
            // caller gets independent scroll position state.
            return new ListScrollState(0, 0);
        case 20:
            return new GridScrollState(0, 0);
        case 21:
            // Cases 21 and 23 throw `IllegalStateException`: reaching them means the named
            // composition local had no provider.
            throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
        case 22: {
            StaticLocal local = DefaultObjectLocal.local;
            return Presets.standard;
        }
        case 23:
            throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
        case 24: {
            DynamicLocal local = OptionalOwnerLocal.local;
            return null;
        }
        case 25: {
            StaticLocal local = DisabledFlagLocal.local;
            return Boolean.FALSE;
        }
        case 26:
            return NoOpProvider.INSTANCE;
        case 27:
            return new FreshState();
        case 28: {
            ContextLocal local = InvokableSupplier.local;
            // Returns the coroutine IO dispatcher.
            return Dispatchers.getIO();
        }
        // Handles every `caseId` not matched above, including negative ones, by returning unit.
        default: {
            SharedLocal local = SharedDefaults.local;
            return UnitResult.INSTANCE;
        }
        }
    }

    // --- fields ---
    public final int caseId;
}
