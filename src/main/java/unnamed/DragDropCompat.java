/*
 * Delivers dropped clip data to a view through ViewContentCompat.performReceiveContent, tagged as
 * coming from drag and drop. Both methods first request drag-and-drop permissions from the
 * activity, and both return true. The TextView variant first moves the cursor to the drop point
 * inside a batch edit.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.os.Build;
import android.text.Selection;
import android.text.Spannable;
import android.view.ContentInfo;
import android.view.DragEvent;
import android.view.View;
import android.widget.TextView;

public abstract class DragDropCompat {
    public static boolean dropIntoTextView(final DragEvent event, final TextView view, Activity activity) {
        activity.requestDragAndDropPermissions(event);
        // The drop coordinates become a character offset, and the view's text must be Spannable
        // for the cast below to succeed.
        int offset = view.getOffsetForPosition(event.getX(), event.getY());
        view.beginBatchEdit();
        try {
            Selection.setSelection((Spannable) view.getText(), offset);
            ClipData clipData = event.getClipData();
            ContentInfoBuilder builder;
            // API 31 and later use the platform-backed builder; older versions fill the compat
            // builder's clip and source fields directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                builder = new ContentInfoApi31Builder(clipData, ContentInfo.SOURCE_DRAG_AND_DROP);
            } else {
                ContentInfoCompatBuilder compatBuilder = new ContentInfoCompatBuilder();
                builder = compatBuilder;
                compatBuilder.clip = clipData;
                compatBuilder.source = ContentInfo.SOURCE_DRAG_AND_DROP;
            }
            ViewContentCompat.performReceiveContent(view, builder.build());
        } finally {
            // Ending the batch edit in finally keeps begin and end paired even if receiving the
            // content throws.
            view.endBatchEdit();
        }
        return true;
    }

    public static boolean dropInto(final DragEvent event, final View view, Activity activity) {
        activity.requestDragAndDropPermissions(event);
        ClipData clipData = event.getClipData();
        ContentInfoBuilder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            builder = new ContentInfoApi31Builder(clipData, ContentInfo.SOURCE_DRAG_AND_DROP);
        } else {
            ContentInfoCompatBuilder compatBuilder = new ContentInfoCompatBuilder();
            builder = compatBuilder;
            compatBuilder.clip = clipData;
            compatBuilder.source = ContentInfo.SOURCE_DRAG_AND_DROP;
        }
        ViewContentCompat.performReceiveContent(view, builder.build());
        return true;
    }
}
