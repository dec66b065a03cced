// Stand-in for the measurement-API wrapper whose coroutine helpers hand their arguments to its service.
package unnamed

import android.net.Uri
import android.view.InputEvent

class ServiceHolder(@JvmField val service: Service) {
    /** The platform measurement service (not rebuilt): keeps what was registered; status as its owner set it. */
    class Service(@JvmField var status: Int) {
        @JvmField
        val registered = ArrayList<Any>()

        fun submitUri(uri: Uri) {
            registered.add(uri)
        }

        fun submitInput(uri: Uri, event: InputEvent) {
            registered.add(uri)
            registered.add(event)
        }

        fun fetchStatus() = status
    }
}
