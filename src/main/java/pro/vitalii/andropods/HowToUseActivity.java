package pro.vitalii.andropods;

import android.os.Bundle;

import unnamed.DisplayUtils;
import unnamed.PurchaseQuery;

public final class HowToUseActivity extends PurchaseQuery {

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_how_to_use);
        // Window setup follows setContentView, as in the other screens.
        DisplayUtils.setupWindow(this);
    }
}
