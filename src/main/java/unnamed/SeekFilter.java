/*
 * Filter for SeekAdapterV1 that, on Filter's worker thread, matches a lowercased query as a
 * substring of each original item's text or of any of its keywords, then swaps the matches into
 * the adapter. The first pass snapshots the adapter's current objects as the original values, and
 * every later pass searches that snapshot. The adapter's lock guards the snapshot copies. Matches
 * go into a HashSet, so equal items count once, and the adapter's Set2List turns them into a list.
 */
package unnamed;

import android.widget.Filter;

import com.zenroro.xiaomei.adapter.SeekAdapterV1;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class SeekFilter extends Filter
{

    private SeekFilter(SeekAdapterV1 seekadapterv1)
    {
        adapter = seekadapterv1;
    }

    public SeekFilter(SeekAdapterV1 seekadapterv1, byte byte0)
    {
        this(seekadapterv1);
    }

	@Override
	protected final android.widget.Filter.FilterResults performFiltering(CharSequence charsequence)
    {
        android.widget.Filter.FilterResults filterresults = new android.widget.Filter.FilterResults();
        if(SeekAdapterV1.getOriginalValues(adapter) == null)
        {
            synchronized(SeekAdapterV1.getLock(adapter))
            {
                SeekAdapterV1.setOriginalValues(adapter, new ArrayList(SeekAdapterV1.getObjects(adapter)));
            }
        }
        // A null or empty query returns a fresh copy of every original value, unfiltered.
        if(charsequence == null || charsequence.length() == 0)
        {
            synchronized(SeekAdapterV1.getLock(adapter))
            {
                ArrayList arraylist1 = new ArrayList(SeekAdapterV1.getOriginalValues(adapter));
                filterresults.values = arraylist1;
                filterresults.count = arraylist1.size();
            }
        } else
        {
            // Both sides are lowercased, so the query "Ab" matches the text "xaBy".
            String s = charsequence.toString().toLowerCase();
            ArrayList arraylist = SeekAdapterV1.getOriginalValues(adapter);
            int i = arraylist.size();
            Set set = new HashSet(i);
            int j = 0;
            while(j < i) 
            {
                Object obj = arraylist.get(j);
                // Matching sets must line up with the original values by index, or get(j) throws.
                // The item's own text is tested before the keyword loop, so an item with an
                // empty keyword set can still match.
                String s1 = obj.toString().toLowerCase();
                if(s1.indexOf(s) != -1)
                    set.add(obj);
                // an item matches through any of its keywords or through its own text
                Iterator iterator = ((Set)SeekAdapterV1.getMatchSets(adapter).get(j)).iterator();
                do
                {
                    if(!iterator.hasNext())
                        break;
                    String s2 = iterator.next().toString().toLowerCase();
                    if(s2.indexOf(s) != -1)
                        set.add(obj);
                    else
                    if(s1.indexOf(s) != -1)
                        set.add(obj);
                } while(true);
                // A positive max result count stops the scan once that many distinct matches are
                // found. For example, with a max of 3 the loop breaks right after the third match,
                // while 0 or less means no limit.
                if(SeekAdapterV1.getMaxResults(adapter) > 0 && set.size() > SeekAdapterV1.getMaxResults(adapter) - 1)
                    break;
                j++;
            }
            List list = adapter.Set2List(set);
            filterresults.values = list;
            filterresults.count = list.size();
        }
        return filterresults;
    }

	@Override
	protected final void publishResults(CharSequence charsequence, android.widget.Filter.FilterResults filterresults)
    {
        // Runs on the UI thread and replaces the adapter's objects with the matches.
        SeekAdapterV1.setObjects(adapter, (List)filterresults.values);
        // An empty result invalidates the data set instead of reporting a change.
        if(filterresults.count > 0)
            adapter.notifyDataSetChanged();
        else
            adapter.notifyDataSetInvalidated();
    }

    final SeekAdapterV1 adapter;
}
