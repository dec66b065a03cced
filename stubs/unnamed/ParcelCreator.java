// Stand-in for a Parcelable.Creator shared by several kinds; kind 26 reads a FullSpanItem.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Every kind reads a FullSpanItem in this stub, because the kind argument is ignored.
 */
public final class ParcelCreator implements Parcelable.Creator<FullSpanItem> {
    public ParcelCreator(byte kind) {
    }

    @Override
    public FullSpanItem createFromParcel(Parcel in) {
        FullSpanItem item = new FullSpanItem();
        item.position = in.readInt();
        item.gapDir = in.readInt();
        item.hasUnwantedGapAfter = in.readInt() == 1;
        int spans = in.readInt();
        if (spans > 0) {
            item.gapPerSpan = new int[spans];
            in.readIntArray(item.gapPerSpan);
        }
        return item;
    }

    @Override
    public FullSpanItem[] newArray(int size) {
        return new FullSpanItem[size];
    }
}
