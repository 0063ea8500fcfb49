/*
 * Backs a single-choice list of sort options, shown as rows with a radio button. setSortData loads
 * view models, records the selected and default items, and reports the selection to the listener.
 * Tapping a row or its radio button moves the selection, redraws the list and reports again, and
 * resetToDefaultSort restores the default flags. selectedSort is the one item whose flag is
 * expected to be true, and the click handlers rely on it being set before any tap.
 */
package com.tormero.android.sortfilter.sortlist;

import android.content.Context;
import android.graphics.Typeface;
import androidx.core.content.ContextCompat;
import androidx.appcompat.widget.AppCompatRadioButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tormero.android.R;
import com.tormero.android.dto.Sort;

import java.util.ArrayList;
import java.util.List;

public class SortListAdapter extends BaseAdapter
{
    private Context context;
    /**
     * This field is package-private so that RadioButtonOnClickListener can read it through the
     * adapter.
     */
    final List<SortViewModel> sortList;
    SortListClickListener listener;

    private SortViewModel defaultSort;
    SortViewModel selectedSort;

    SortListAdapter(Context context, SortListClickListener listener)
    {
        this.context = context;
        this.listener = listener;
        sortList = new ArrayList<>();
    }

    void setSortData(List<SortViewModel> sortData)
    {
        sortList.clear();
        sortList.addAll(sortData);
        notifyDataSetChanged();

        // If several items carry a flag, the last one wins; if none is selected, selectedSort
        // keeps its previous value.
        for (int i=0; i < sortData.size(); i++)
        {
            if (sortData.get(i).isSelected())
            {
                selectedSort = sortData.get(i);
            }

            if (sortData.get(i).isDefault())
            {
                defaultSort = sortData.get(i);
            }
        }
        // Reporting here means that loading data also pushes the current selection to the
        // listener, not only taps do.
        listener.onOptionSelected(selectedSort);
    }


    @Override
    public int getCount()
    {
        return sortList.size();
    }

    @Override
    public Object getItem(int position)
    {
        return sortList.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // Rows are identified by position only.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent)
    {
        ViewHolder holder;

        // A row is inflated only when no recycled view is offered; the holder is kept in the
        // view's tag so later binds skip the findViewById lookups.
        if (view == null)
        {
            LayoutInflater layoutInflater =
                    (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            view = layoutInflater.inflate(R.layout.sort_list_item, parent, false);
            holder = new ViewHolder(this);
            holder.name = (TextView) view.findViewById(R.id.sort_name);
            holder.radioButton = (AppCompatRadioButton) view.findViewById(R.id.sort_button);

            view.setTag(holder);
        }
        else
        {
            holder = (ViewHolder) view.getTag();
        }

        // A new listener is made on every bind because a recycled view may now show another
        // position.
        RadioButtonOnClickListener clickListener = new RadioButtonOnClickListener(this, holder, position);
        holder.radioButton.setOnClickListener(clickListener);

        // Checked state, text color and weight are all set in both branches, so a recycled row
        // never keeps the look of its previous item.
        if (sortList.get(position).isSelected())
        {
            holder.radioButton.setChecked(true);
            holder.name.setTextColor(ContextCompat.getColor(context, R.color.primaryTextColor));
            holder.name.setTypeface(Typeface.DEFAULT_BOLD);
        }
        else
        {
            holder.radioButton.setChecked(false);
            holder.name.setTextColor(ContextCompat.getColor(context, R.color.black));
            holder.name.setTypeface(Typeface.DEFAULT);
        }

        view.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The old flag is cleared before the new one is set, so only one item stays
                // selected; notifyDataSetChanged then redraws every row with the new state.
                selectedSort.setSelected(false);
                selectedSort = sortList.get(position);
                selectedSort.setSelected(true);
                notifyDataSetChanged();

                listener.onOptionSelected(selectedSort);
            }
        });

        holder.name.setText(sortList.get(position).getLabel());

        return view;
    }

    /**
     * Sets each item's flag to its default flag, so exactly the defaults are selected, then
     * reports the stored default to the listener.
     */
    void resetToDefaultSort()
    {
        for (SortViewModel s : sortList)
        {
            s.setSelected(s.isDefault());
        }
        selectedSort = defaultSort;
        notifyDataSetChanged();

        listener.onOptionSelected(selectedSort);
    }

    interface SortListClickListener
    {
        void onOptionSelected(SortViewModel sortItem);
    }

    static class ViewHolder
    {
        private final SortListAdapter adapter;

        TextView name;
        AppCompatRadioButton radioButton;

        ViewHolder(SortListAdapter adapter)
        {
            this.adapter = adapter;
        }
    }

    /**
     * Does the same as a row tap, but reports before redrawing.
     */
    static class RadioButtonOnClickListener implements View.OnClickListener
    {
        private final ViewHolder holder;
        private final SortListAdapter adapter;
        private final int position;

        public RadioButtonOnClickListener(SortListAdapter adapter, ViewHolder holder, int position)
        {
            this.adapter = adapter;
            this.holder = holder;
            this.position = position;
        }

        @Override
        public void onClick(View v)
        {
            adapter.selectedSort.setSelected(false);
            adapter.selectedSort = adapter.sortList.get(this.position);
            adapter.selectedSort.setSelected(true);
            adapter.listener.onOptionSelected(adapter.selectedSort);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Copies the label, value and both flags from a Sort, so later selection changes touch only
     * this copy.
     */
    static class SortViewModel
    {
        private String label;
        private String value;
        private boolean isSelected;
        private boolean isDefault;

        SortViewModel(Sort option)
        {
            this.label = option.getLongLabel();
            this.value = option.getValue();
            this.isSelected = option.isSelected();
            this.isDefault = option.isDefaultValue();
        }

        public boolean isDefault()
        {
            return isDefault;
        }

        public boolean isSelected()
        {
            return isSelected;
        }

        public void setSelected(boolean selected)
        {
            isSelected = selected;
        }

        public String getLabel()
        {
            return label;
        }

        public String getValue()
        {
            return value;
        }

        public void reset()
        {
            this.isSelected = this.isDefault;
        }
    }
}
