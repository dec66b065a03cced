// Stand-in for kotlinx's Dispatchers.Main (kotlinx-coroutines-android): runs on the main looper
package unnamed;

import android.os.Handler;
import android.os.Looper;

import kotlinx.coroutines.ExecutorsKt;

public final class mv {
    public static final TaskDispatcher a = new TaskDispatcher(ExecutorsKt.from(r -> new Handler(Looper.getMainLooper()).post(r)));
}
