package unnamed;

public abstract class EnumSwitchMap {
    public static final int[] $SwitchMap$unnamed$df0;

    // Maps enum ordinals to the case indices of a switch statement
    static {
        int[] map = new int[df0.values().length];
        try {
            // Only ordinal 2 maps to case 1; every other ordinal stays 0.
            map[2] = 1;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$unnamed$df0 = map;
    }
}
