// Stand-in for the step counter library's setup (lib.step.counter.manager.StepCounterManager):
// TodayStepService keeps its own state, so there is nothing to prepare.
package lib.step.counter.manager;

import android.app.Application;

public final class StepCounterManager {

    private StepCounterManager() {
    }

    public static void init(Application application) {
    }
}
