// Stand-in for kotlinx's default Delay: resumes the coroutine from the background pool
package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.Dispatchers;

public final class DefaultResumeScheduler implements ResumeScheduler {
    public static final DefaultResumeScheduler instance = new DefaultResumeScheduler();

    @Override
    public void scheduleResume(CancellableContinuation<? super Unit> continuation) {
        Dispatchers.getDefault().dispatch(continuation.getContext(), () -> continuation.resumeWith(Unit.INSTANCE));
    }
}
