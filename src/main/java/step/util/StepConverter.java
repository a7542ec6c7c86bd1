package step.util;

import java.util.Locale;

/** Walking figures from a step count: 0.7 m a step, 0.04 kcal a step, 2 steps a second. */
public class StepConverter {
    public static long stepsToSeconds(long steps) {
        return steps / 2;
    }

    public static String stepsToKilometres(int steps) {
        return String.format(Locale.US, "%.1f", steps * 0.7 / 1000);
    }

    public static String stepsToCalories(int steps) {
        return String.format(Locale.US, "%.1f", steps * 0.04);
    }
}
