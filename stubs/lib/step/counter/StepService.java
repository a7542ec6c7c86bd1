// Stand-in for the step counter library's AIDL interface (lib.step.counter.StepService): served
// in-process by TodayStepService.
package lib.step.counter;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface StepService extends IInterface {

    /** Steps counted today. */
    int getCurrentStep() throws RemoteException;

    abstract class Stub extends Binder implements StepService {
        private static final String DESCRIPTOR = "lib.step.counter.StepService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** Only an in-process binder is served; any other gives null. */
        public static StepService asInterface(IBinder binder) {
            return binder == null ? null : (StepService) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
