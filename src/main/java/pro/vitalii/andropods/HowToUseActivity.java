/*
 * Displays the static activity_how_to_use layout and applies DisplayUtils.setupWindow; it keeps no
 * state and registers no listeners.
 */
package pro.vitalii.andropods;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.DisplayUtils;

public final class HowToUseActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_how_to_use);
        DisplayUtils.setupWindow(this);
    }
}
