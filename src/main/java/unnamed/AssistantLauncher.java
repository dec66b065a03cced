package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;
import android.net.Uri;
import android.view.KeyEvent;

import pro.vitalii.andropods.AirPodsService;

/**
 * kind 0: makes the service's media session the target of the AirPods buttons (active session that
 * last played audio: the short notification sound, under transient focus). A button press then
 * calls the chosen contact (VOICE_CALL with a number) or launches the assistant (ASSISTANT), except within
 * 3 s of a call state change (the press that answered or ended the call).
 */
public final class AssistantLauncher extends MediaSession.Callback implements Runnable {
    public final AirPodsService service;

    public AssistantLauncher(AirPodsService service, byte kind) {
        this.service = service;
    }

    @Override
    public void run() {
        MediaSession session = service.mediaSession.session;
        session.setCallback(this, service.handler);
        session.setPlaybackState(new PlaybackState.Builder().setActions(PlaybackState.ACTION_PLAY_PAUSE)
                .setState(PlaybackState.STATE_PAUSED, 0, 1f).build());
        session.setActive(true);
        service.requestAudioFocus();
        MediaPlayer player = service.mediaPlayer;
        player.setOnCompletionListener(mp -> service.abandonAudioFocus());
        player.start();
    }

    @Override
    public boolean onMediaButtonEvent(Intent intent) {
        KeyEvent event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
        Long callTime = service.lastCallStateChangeTime;
        if (event == null || event.getAction() != KeyEvent.ACTION_UP
                || callTime != null && System.currentTimeMillis() - callTime < 3000) {
            return true;
        }
        SharedPreferences prefs = AppPreferences.getPreferences(service);
        String number = prefs.getString(PrefKey.CONTACT_PHONE_NUMBER.getKey(), null);
        if (prefs.getBoolean(PrefKey.VOICE_CALL.getKey(), false) && number != null) {
            service.startActivity(new Intent(Intent.ACTION_CALL, Uri.fromParts("tel", number, null))
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else if (AppPreferences.isAssistantEnabled(service)) {
            service.launchAssistant();
        }
        return true;
    }
}
