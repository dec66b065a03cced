package unnamed;

import android.content.Context;
import android.media.session.MediaSession;

/** The service's media session (mSession), through which AirPods button presses arrive. */
public final class CardViewHolder {
    public final MediaSession session;

    public CardViewHolder(Context context, byte kind) {
        session = new MediaSession(context, "AirPodsService");
    }

    public final void release() {
        session.release();
    }
}
