// Stand-in for AndroidX ContentInfoCompat's builder below API 31: the payload is the clip and its source.
package unnamed;

import android.content.ClipData;

public final class ContentInfoCompatBuilder implements ContentInfoBuilder {
    public ClipData clip;
    public int source;

    @Override
    public Object build() {
        return this;
    }
}
