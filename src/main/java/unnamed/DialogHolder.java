package unnamed;

import android.content.DialogInterface;

import pro.vitalii.andropods.AirPodsService;

/** kind 1: the "assistant is not installed" dialog; yes opens the store page of the Google app. */
public final class DialogHolder implements DialogInterface.OnClickListener {
    public final AirPodsService service;

    public DialogHolder(AirPodsService service, byte kind) {
        this.service = service;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            ServiceHelper.openPlayStore(service, "com.google.android.googlequicksearchbox");
        }
        dialog.dismiss();
    }
}
