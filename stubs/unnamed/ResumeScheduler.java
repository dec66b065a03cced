// Stand-in for kotlinx's Delay: something that resumes a suspended coroutine later
package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;

public interface ResumeScheduler {
    void scheduleResume(CancellableContinuation<? super Unit> continuation);
}
