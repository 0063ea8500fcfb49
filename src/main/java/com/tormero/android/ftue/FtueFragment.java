/*
 * Shows one card as a page. newInstance packs the card into the argument Bundle, onCreate reads it
 * back, and onCreateView picks a layout, finds its views and fills them. The host activity must
 * implement FtueListener, which is captured in onAttach, because link clicks are passed to it with
 * the link's label and URL.
 */
package com.tormero.android.ftue;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tormero.R;
import com.tormero.android.utils.DeveloperUtil;
import com.tormero.android.utils.ThrottleClickListener;

public class FtueFragment extends Fragment
{
    private static final String FTUE_CARD_PARAM = "ftueCard";
    private FtueCard card;
    private FtueListener callback;

    private ImageView imageView;
    private TextView titleTextView;
    private TextView bodyTextView;
    private TextView linkTextView;

    /**
     * Build pages through this factory: onCreate reads the card only from these arguments, and
     * onCreateView needs card to be set.
     */
    public static FtueFragment newInstance(FtueCard card)
    {
        FtueFragment fragment = new FtueFragment();
        Bundle args = new Bundle();
        args.putSerializable(FTUE_CARD_PARAM, card);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        if (getArguments() != null)
        {
            this.card = (FtueCard) getArguments().get(FTUE_CARD_PARAM);
        }
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // The cast below throws ClassCastException for a host that is not a FtueListener.
        DeveloperUtil.Assert(context instanceof FtueListener, "Parent activity of FTUE MUST implement FtueListener");
        callback = (FtueListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view;
        // A custom layout takes priority over the centered flag. With neither set, the
        // title-anchored layout is used.
        if (card.hasCustomLayout())
        {
            view = inflater.inflate(card.getCustomLayout(), container, false);
        }
        else if (card.isDefaultLayoutCentered())
        {
            view = inflater.inflate(R.layout.fragment_ftue_base_centered, container, false);
        }
        else
        {
            view = inflater.inflate(R.layout.fragment_ftue_base_title_anchored, container, false);
        }

        initMemberVariables(view);
        initUi();

        return view;
    }

    private void initMemberVariables(View view)
    {
        // Custom layouts are not searched for image, title or body views, so their content comes
        // from the layout itself.
        if (!card.hasCustomLayout())
        {
            imageView = (ImageView) view.findViewById(R.id.ftue_view_image);
            titleTextView = (TextView) view.findViewById(R.id.ftue_view_title);
            bodyTextView = (TextView) view.findViewById(R.id.ftue_view_body);
        }

        // Looked up in every layout. findViewById returns null when the layout has no such view,
        // and initUi checks for that before using it.
        linkTextView = (TextView) view.findViewById(R.id.ftue_view_link);
    }

    private void initUi()
    {
        if (!card.hasCustomLayout())
        {
            imageView.setImageResource(card.getImage());
            titleTextView.setText(getResources().getText(card.getTitleText()));

            bodyTextView.setText(card.getBodyText() != null ? card.getBodyText() : getText(card.getBodyTextRes()));
        }

        if (linkTextView != null)
        {
            if (card.hasLink())
            {
                // Custom layouts keep their own link label, but a click still reports the card's
                // link text, which defaults to the learn-more string.
                if (!card.hasCustomLayout())
                {
                    linkTextView.setText(card.getLinkText());
                }
                linkTextView.setOnClickListener(new ThrottleClickListener()
                {
                    @Override
                    public void onClicked(View v)
                    {
                        callback.onLinkClicked(getString(card.getLinkText()), card.getLinkUrl());
                    }
                });
            }
            else
            {
                // Example: the how-promote-works card has a custom layout and no URL, so if its
                // layout has this view, the view is hidden.
                linkTextView.setVisibility(View.GONE);
            }
        }
    }

}// end FtueFragment class definition
