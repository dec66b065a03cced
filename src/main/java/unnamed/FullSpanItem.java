/*
 * Holds one full-span item's position, gap direction, unwanted-gap flag and per-span gaps, and
 * writes them to a Parcel in a fixed order that the CREATOR's reader must follow.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class FullSpanItem implements Parcelable {
    public int[] gapPerSpan;
    public boolean hasUnwantedGapAfter;
    public int gapDir;
    public int position;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        return "FullSpanItem{mPosition=" + this.position + ", mGapDir=" + this.gapDir + ", mHasUnwantedGapAfter=" + this.hasUnwantedGapAfter + ", mGapPerSpan=" + Arrays.toString(this.gapPerSpan) + '}';
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.position);
        dest.writeInt(this.gapDir);
        dest.writeInt(this.hasUnwantedGapAfter ? 1 : 0);
        // A length prefix tells the reader whether an array follows; a null array and an empty
        // array both write only 0, so they cannot be told apart after a round trip.
        if (this.gapPerSpan != null && this.gapPerSpan.length > 0) {
            dest.writeInt(this.gapPerSpan.length);
            dest.writeIntArray(this.gapPerSpan);
        } else {
            dest.writeInt(0);
        }
    }

    public static final Parcelable.Creator<FullSpanItem> CREATOR = new ParcelCreator((byte) 26);
}
