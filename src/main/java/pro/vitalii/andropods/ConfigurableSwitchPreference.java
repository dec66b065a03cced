package pro.vitalii.andropods;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.preference.SwitchPreference;

import unnamed.EventLogger;
import unnamed.PreferenceHolder;
import unnamed.ServiceHelper;

public final class ConfigurableSwitchPreference extends SwitchPreference {
    public final Context context;
    public boolean hasGearButton;
    public ImageButton gearButton;
    public View.OnTouchListener touchListener;

    public ConfigurableSwitchPreference(Context context, AttributeSet attr) {
        super(context, attr);
        this.context = context;
    }

    /**
     * The gear is added on the first bind, and again whenever the preference is bound to a row
     * whose frame doesn't hold it. hasGearButton is set even when the frame is missing, so that
     * failure is logged once and never retried.
     */
    @Override
    public final void onBindViewHolder(PreferenceHolder holder) {
        if (!this.hasGearButton || this.gearButton != null && this.gearButton.getParent() != holder.itemView.findViewById(android.R.id.widget_frame)) {
            View row = holder.itemView;
            View widgetFrame = row.findViewById(android.R.id.widget_frame);
            if (widgetFrame instanceof LinearLayout) {
                ImageButton imageButton = new ImageButton(row.getContext());
                this.gearButton = imageButton;
                // The right padding is 20 raw pixels, since setPadding takes pixels.
                imageButton.setPadding(imageButton.getPaddingLeft(), imageButton.getPaddingTop(), 20, imageButton.getPaddingBottom());
                imageButton.setBackgroundColor(row.getContext().getColor(R.color.transparent));
                imageButton.setImageDrawable(context.getDrawable(R.drawable.ic_gear));
                LinearLayout linearLayout = (LinearLayout) widgetFrame;
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                // A recycled row may still hold the gear of the preference it showed before.
                if (linearLayout.getChildAt(0) instanceof ImageButton) linearLayout.removeViewAt(0);
                // Index 0 places the gear before the switch inside the widget frame.
                linearLayout.addView(gearButton,0);
            } else {
                Bundle bundle = new Bundle();
                ServiceHelper.putDeviceInfo(bundle);
                EventLogger.logEvent(context, "CANT_FIND_WIDGET_FRAME", bundle);
            }
            this.hasGearButton = true;
        }
        // Reapplied on every bind, so a listener assigned after the first bind still reaches the
        // button.
        if (this.touchListener != null && this.gearButton != null) {
            this.gearButton.setOnTouchListener(this.touchListener);
        }
        super.onBindViewHolder(holder);
    }
}
