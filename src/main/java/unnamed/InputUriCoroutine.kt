/*
 * Forwards a URI and its input event to the holder's service.
 */
package unnamed

import android.net.Uri
import android.view.InputEvent

internal suspend fun ServiceHolder.handleInputUri(uri: Uri, event: InputEvent) {
    service.submitInput(uri, event)
}
