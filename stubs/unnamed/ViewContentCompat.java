// Stand-in for AndroidX ViewCompat.performReceiveContent: the framework's on API 31+, else text inserted into a TextView.
package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.view.ContentInfo;
import android.view.View;
import android.widget.TextView;

public final class ViewContentCompat {
    /** Returns what the view did not consume, or null. */
    public static Object performReceiveContent(View view, Object payload) {
        if (payload instanceof ContentInfo) {
            return view.performReceiveContent((ContentInfo) payload);
        }
        if (!(view instanceof TextView) || !(((TextView) view).getText() instanceof Editable)) {
            return payload;
        }
        Editable text = (Editable) ((TextView) view).getText();
        android.content.ClipData clip = ((ContentInfoCompatBuilder) payload).clip;
        for (int i = 0; i < clip.getItemCount(); i++) {
            int at = Math.max(0, Selection.getSelectionEnd(text));
            text.insert(at, clip.getItemAt(i).coerceToText(view.getContext()));
        }
        return null;
    }
}
