/*
 * Feeds a RecyclerView with data-bound selection cells whose content and count both come from one
 * shared OUSelectionViewModel. Creating a cell inflates it once per holder and sizes it, either
 * stretching it inside a Flexbox row or giving it a fixed minimum width. Binding passes the holder
 * the view model and its position, so the holder reads its own data.
 */
package com.tormero.android.itempromo.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.tormero.R;
import com.tormero.android.itempromo.view.TormeRoSelectionViewHolder;
import com.tormero.android.itempromo.viewmodel.OUSelectionViewModel;

public class OUSelectionViewAdapter extends RecyclerView.Adapter<TormeRoSelectionViewHolder>
{
    OUSelectionViewModel mViewModel;
    LayoutInflater inflater;
    boolean isFlexGrow;

    public OUSelectionViewAdapter(OUSelectionViewModel viewModel, boolean flexGrow){
        mViewModel = viewModel;
        isFlexGrow = flexGrow;
    }

    @Override
    public TormeRoSelectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        if (inflater == null)
        {
            inflater = LayoutInflater.from(parent.getContext());
        }

        // Passing the parent without attaching lets the RecyclerView's layout manager supply the
        // layout params, which the flex branch then casts.
        ViewDataBinding itemBinding = DataBindingUtil.inflate(inflater,
                R.layout.tormero_selection_view, parent, false);

        if (isFlexGrow)
        {
            // Throws ClassCastException unless the list uses FlexboxLayoutManager.
            FlexboxLayoutManager.LayoutParams layoutParams = (FlexboxLayoutManager.LayoutParams) itemBinding.getRoot().getLayoutParams();

            layoutParams.setFlexGrow(1.0f);

            itemBinding.getRoot().setLayoutParams(layoutParams);
        }
        else
        {
            // getDimension returns pixels as a float; the cast drops any fraction.
            itemBinding.getRoot().setMinimumWidth((int)parent.getResources().getDimension(R.dimen.promo_selector_max_width));
        }

        return new TormeRoSelectionViewHolder(itemBinding.getRoot(), itemBinding);
    }

    @Override
    public void onBindViewHolder(TormeRoSelectionViewHolder holder, int position)
    {
        holder.bind(mViewModel, position);
    }

    @Override
    public int getItemCount()
    {
        return mViewModel.getDataCount();
    }
}
