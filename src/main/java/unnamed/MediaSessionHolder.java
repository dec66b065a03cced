package unnamed;

import android.content.Context;
import android.media.session.MediaSession;

/** The service's media session, through which AirPods button presses arrive. */
public final class MediaSessionHolder {
    public final MediaSession session;

    public MediaSessionHolder(Context context, byte kind) {
        session = new MediaSession(context, "AirPodsService");
    }

    public final void release() {
        session.release();
    }
}
