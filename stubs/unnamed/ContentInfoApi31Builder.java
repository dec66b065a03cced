// Stand-in for AndroidX ContentInfoCompat's API 31 builder, handing on to the framework's ContentInfo.
package unnamed;

import android.content.ClipData;
import android.view.ContentInfo;

public final class ContentInfoApi31Builder implements ContentInfoBuilder {
    public final ContentInfo.Builder builder;

    public ContentInfoApi31Builder(ClipData clip, int source) {
        this.builder = new ContentInfo.Builder(clip, source);
    }

    @Override
    public Object build() {
        return builder.build();
    }
}
