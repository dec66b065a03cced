/*
 * Subclass of LinearLayout.LayoutParams whose four constructors each pass their arguments straight
 * to the matching superclass constructor; it adds no fields or behaviour.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class LinearLayoutParams extends LinearLayout.LayoutParams
{
    public LinearLayoutParams(int width, int height)
    {
        super(width, height);
    }

    public LinearLayoutParams(Context context, AttributeSet attributeSet)
    {
        super(context, attributeSet);
    }

    public LinearLayoutParams(ViewGroup.MarginLayoutParams source)
    {
        super(source);
    }

    public LinearLayoutParams(ViewGroup.LayoutParams params)
    {
        super(params);
    }
}
