/*
 * Bare holder for two text views, both null until assigned.
 */
package unnamed;

import android.widget.TextView;

public final class TwoTextViewHolder
{

    public TwoTextViewHolder()
    {
    }

    public TextView firstView;
    public TextView secondView;
}
