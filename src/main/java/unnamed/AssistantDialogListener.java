package unnamed;

import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;

import pro.vitalii.andropods.AirPodsService;

/** kind 1: the "assistant is not installed" dialog; yes opens the store page of the Google app. */
public final class AssistantDialogListener implements DialogInterface.OnClickListener {
    public final AirPodsService service;

    public AssistantDialogListener(AirPodsService service, byte kind) {
        this.service = service;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // A service starts activities only in a new task.
            ServiceHelper.openPlayStore(new ContextWrapper(service) {
                @Override
                public void startActivity(Intent intent) {
                    super.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
            }, "com.google.android.googlequicksearchbox");
        }
        dialog.dismiss();
    }
}
