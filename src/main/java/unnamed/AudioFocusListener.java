package unnamed;

import android.media.AudioManager;

/** The service takes focus only to play its short sound, so focus changes need no action. */
public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    @Override
    public void onAudioFocusChange(int focusChange) {
    }
}
