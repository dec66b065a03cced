package unnamed

import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.suspendCancellableCoroutine
import pro.vitalii.andropods.AirPodsService

/**
 * Yields once to the scheduler before startup. The receiver is registered only when the setup
 * permissions check passes.
 */
internal suspend fun AirPodsService.runStartup() {
    // Suspend until the context's scheduler (or the default one) resumes this coroutine
    suspendCancellableCoroutine<Unit> { continuation ->
        val scheduler = continuation.context[ContinuationInterceptor] as? ResumeScheduler
        (scheduler ?: DefaultResumeScheduler.instance).scheduleResume(continuation)
    }
    if (AppUtils.checkSetupPermissions(this)) {
        registerAirPodsReceiver()
    }
    // The job is cleared whether or not the receiver was registered.
    job = null
}
internal suspend fun ServiceHolder.runServiceStart() = service.fetchStatus()
