/*
 * Runs the scanner's coroutine work for a status and kind on the IO dispatcher.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun DeviceScanner.runBackgroundTask(status: PodBatteryStatus, kind: Byte) {
    withContext(Dispatchers.IO) {
        performCoroutineWork(status, kind)
    }
}
