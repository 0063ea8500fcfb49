/*
 * Shows the people who replied as rows with an avatar, first name and public location, and reports
 * a chosen row to a SelectBuyerListener by its adapter position. A tap on the select control
 * reaches the listener directly, and a tap anywhere else on the row reaches it by simulating a
 * click on that control. The adapter reads and edits the list passed to its constructor, so
 * setBuyers and clear also change the caller's list.
 */
package com.tormero.android.adapters;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tormero.R;
import com.tormero.android.dto.Person;
import com.tormero.android.listeners.SelectBuyerListener;
import com.squareup.picasso.Picasso;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class SelectBuyerRecyclerViewAdapter extends RecyclerView.Adapter<SelectBuyerRecyclerViewAdapter.SelectBuyerViewHolder> {
    private List<Person> listOfInterestedBuyers;
    private Context context;
    SelectBuyerListener selectBuyerListener;

    public SelectBuyerRecyclerViewAdapter(Context context, SelectBuyerListener listener, List<Person> usersWhoReplied) {
        this.context = context;
        this.selectBuyerListener = listener;
        this.listOfInterestedBuyers = usersWhoReplied;
    }

    @Override
    public SelectBuyerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_layout_select_buyer, parent, false);
        SelectBuyerViewHolder viewHolder = new SelectBuyerViewHolder(view);
        viewHolder.profilePhoto = (ImageView) view.findViewById(R.id.select_buyer_photo);
        viewHolder.name = (TextView) view.findViewById(R.id.select_buyer_name);
        viewHolder.location = (TextView) view.findViewById(R.id.select_buyer_location);
        viewHolder.selectBuyer = view.findViewById(R.id.select_buyer);
        view.setTag(viewHolder);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final SelectBuyerViewHolder holder, int position) {
        // Nothing is bound when the list is null or empty.
        if (listOfInterestedBuyers != null && listOfInterestedBuyers.size() > 0){
            Person person = listOfInterestedBuyers.get(position);
            Picasso.get().load(person.getGetProfile().getAvatarNormal()).into(holder.profilePhoto);
            holder.name.setText(person.getFirstName());
            if(StringUtils.isNotEmpty(person.getGetProfile().getPublicLocationName())) {
                holder.location.setText(person.getGetProfile().getPublicLocationName());
            }else{
                // A recycled row keeps its old text, so the location is cleared when this person
                // has none.
                holder.location.setText("");
            }
            holder.selectBuyer.setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View v) {
                    selectBuyerListener.itemClicked(holder.getAdapterPosition());
                }
            });
            holder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Row taps go through the select control, so both paths end in the same single
                    // listener call.
                    holder.selectBuyer.performClick();
                }
            });
        }
    }

    public void setBuyers(List<Person> list) {
        // Passing the adapter's own list is ignored, because clear() would empty it before addAll
        // copied from it, leaving no buyers at all.
        if (list != null && list != listOfInterestedBuyers) {
            clear();
            listOfInterestedBuyers.addAll(list);
        }
    }

    public Person getBuyer(int position) {
        // Returns null outside 0 to size-1; with three buyers, both getBuyer(3) and getBuyer(-1)
        // give null.
        return ((position >= 0) && (position < listOfInterestedBuyers.size())) ? listOfInterestedBuyers.get(position) : null;
    }

    public void clear() {
        listOfInterestedBuyers.clear();
    }


    @Override
    public int getItemCount() {
        return listOfInterestedBuyers.size();
    }

    public class SelectBuyerViewHolder extends RecyclerView.ViewHolder {
        public View view;
        public ImageView profilePhoto;
        public TextView name;
        public TextView location;
        public View selectBuyer;

        public SelectBuyerViewHolder(View v) {
            super(v);
            this.view = v;
        }
    }
}
