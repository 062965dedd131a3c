/*
 * Builds a table, once at class initialization, that turns an ApplicationProcessState ordinal into
 * a small int: 1 for BACKGROUND, 2 for FOREGROUND and 0 for any other constant.
 */
package unnamed;

import com.google.firebase.perf.v1.ApplicationProcessState;

// Maps ApplicationProcessState ordinals to switch case indices
public abstract class ProcessStateSwitchMap {
    /**
     * Sized to the enum's constant count, so every ordinal is a valid index.
     */
    public static final int[] $SwitchMap$com$google$firebase$perf$v1$ApplicationProcessState = new int[ApplicationProcessState.values().length];

    static {
        // Catching NoSuchFieldError lets initialization finish even if this constant is missing
        // from the enum at runtime; its slot then stays 0.
        try {
            $SwitchMap$com$google$firebase$perf$v1$ApplicationProcessState[ApplicationProcessState.BACKGROUND.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$firebase$perf$v1$ApplicationProcessState[ApplicationProcessState.FOREGROUND.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
