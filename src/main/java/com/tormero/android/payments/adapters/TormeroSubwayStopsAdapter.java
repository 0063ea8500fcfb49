/*
 * Shows a list of stops for user instructions in a RecyclerView. setSubwayStopsList copies the
 * given stops into the adapter's own list. onBindViewHolder wraps each SubwayStop's main text,
 * subtext and state in a SubwayStopResult, and ViewHolder.bind turns that into two text lines and
 * a state icon. An empty subtext hides the second line but keeps its space.
 */
package com.tormero.android.payments.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tormero.R;
import com.tormero.android.dto.payments.SubwayStop;
import com.tormero.android.viewholders.BaseViewHolder;
import com.tormero.android.viewholders.Result;

import java.util.ArrayList;
import java.util.List;

public class TormeroSubwayStopsAdapter extends RecyclerView.Adapter<TormeroSubwayStopsAdapter.ViewHolder> {
    private List<SubwayStop> subwayStopsList = new ArrayList<>();

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout
                .user_instructions_subway_stop_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A new SubwayStopResult is built on every bind and copies only the three values the row
        // shows.
        SubwayStop currentSubwayStop = subwayStopsList.get(position);
        holder.bind(holder,
                new SubwayStopResult(currentSubwayStop.getMainText(),
                        currentSubwayStop.getSubText(),
                        currentSubwayStop.getState()));
    }

    @Override
    public int getItemCount() {
        return subwayStopsList.size();
    }

    /**
     * Clearing before adding means a null argument empties the list, so getItemCount returns 0;
     * notifyDataSetChanged then rebinds all rows.
     */
    public void setSubwayStopsList(ArrayList<SubwayStop> stops) {
        subwayStopsList.clear();
        if (stops != null) {
            subwayStopsList.addAll(stops);
        }
        notifyDataSetChanged();
    }

    /**
     * Holds values already read from a SubwayStop, so the holder depends only on this type.
     */
    private static class SubwayStopResult extends Result {
        private String mainText;
        private String subText;
        private int state;

        SubwayStopResult(String mainText, String subText, int state) {
            this.mainText = mainText;
            this.subText = subText;
            this.state = state;
        }

        @Override
        public int getType() {
            // Uses the row layout id as the type value.
            return R.layout.user_instructions_subway_stop_row;
        }
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter instance.
     */
    class ViewHolder extends BaseViewHolder<SubwayStopResult> {

        Context context;
        TextView mainTextView, subTextView;
        ImageView stateImage;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Kept for loading drawables and colours during bind.
            context = itemView.getContext();
            mainTextView = itemView.findViewById(R.id.subway_stop_main_text);
            subTextView = itemView.findViewById(R.id.subway_stop_subtext);
            stateImage = itemView.findViewById(R.id.subway_stop_icon);
        }

        @Override
        public void bind(BaseViewHolder holder, SubwayStopResult result) {
            // setting the text
            mainTextView.setText(result.mainText);
            subTextView.setText(result.subText);

            // hide the subtext when it is empty
            if (result.subText.equals("")) {
                // INVISIBLE rather than GONE keeps the row height the same whether or not a
                // subtext is shown.
                subTextView.setVisibility(View.INVISIBLE);
            } else {
                // Reset explicitly because a recycled holder may still be INVISIBLE from a
                // previous stop.
                subTextView.setVisibility(View.VISIBLE);
            }
            //placing the correct icon
            if (1 == result.state) {
                // State 1 shows the plain stop icon and state 2 shows the completed icon tinted
                // medium yellow. Any other state hides the icon.
                stateImage.setImageDrawable(ContextCompat.getDrawable(context,
                        R.drawable.ic_subway_stop_user_instruction));
                stateImage.setVisibility(View.VISIBLE);
            } else if (2 == result.state) {
                Drawable d = ContextCompat.getDrawable(context,
                        R.drawable.ic_subway_stop_user_instruction_completed);
                if (null != d) {
                    // wrap lets DrawableCompat tint on every API level, and mutate gives this copy
                    // its own state, so the yellow tint does not spread to other uses of the same
                    // drawable resource.
                    Drawable wrapDrawable = DrawableCompat.wrap(d);
                    DrawableCompat.setTint(wrapDrawable.mutate(), ContextCompat.getColor(context,
                            R.color.medium_yellow));
                    stateImage.setImageDrawable(wrapDrawable);
                    stateImage.setVisibility(View.VISIBLE);
                } else {
                    // If the completed icon cannot be loaded, the view is hidden rather than
                    // showing whatever image it held before.
                    stateImage.setVisibility(View.GONE);
                }
            } else {
                // Clearing the image drops what a recycled holder showed for its previous stop.
                stateImage.setImageDrawable(null);
                stateImage.setVisibility(View.GONE);
            }
        }
    }
}
