package com.tormero.android.tooltips;

import android.content.Context;
import android.view.View;

import androidx.annotation.IntDef;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.joanfuentes.hintcase.HintCase;
import com.joanfuentes.hintcaseassets.shapeanimators.RevealRectangularShapeAnimator;
import com.joanfuentes.hintcaseassets.shapeanimators.UnrevealRectangularShapeAnimator;
import com.tormero.R;
import com.tormero.android.utils.DeveloperUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;

/**
 * Pairs a configured HintCase with a Duration constant; show() uses that constant to decide
 * whether and when to hide.
 */
public class TooltipHelper {

    private HintCase hintCase;
    private int duration = 0;

    /**
     * Here we decide how long each Tip should be displayed, using the options below:
     * 0 = SHORT:     = 2.00 seconds
     * 1 = LONG:      = 4.00 seconds
     * 2 = INFINITE:  = Till user touch on the screen to dismiss it
     * 3 = TEN_SEC:    = 10 seconds
     * 4 = TEST:     = hidden with no delay
     */
    @IntDef( {
            Duration.SHORT,
            Duration.LONG,
            Duration.INFINITE,
            Duration.TEN_SEC,
            Duration.TEST
    } )
    @Retention( RetentionPolicy.SOURCE )
    public @interface Duration {
        // show() switches on these values, so they must stay distinct; INFINITE also serves as the
        // default.
        int SHORT = 0;
        int LONG = 1;
        int INFINITE = 2;
        int TEN_SEC = 3;
        int TEST = 4;
    }

    /**
     * Millisecond delays passed to postDelayed, e.g. LONG hides about 4000 ms after show.
     */
    private static final int DURATION_SHORT_IN_MESC = 2000;
    private static final int DURATION_LONG_IN_MESC = 4000;
    private static final int DURATION_10_SEC_IN_MESC = 10000;
    private static final int DURATION_TEST_IN_MESC = 0;

    /**
     * A zero duration keeps the shape animators in place but makes the overlay appear and vanish
     * at once.
     */
    private static final int DURATION_FOR_NO_ANIMATION_USED = 0;
    private static final int ANIMATION_DURATION_IN_MS = 150;

    private TooltipHelper( HintCase hintCase, int duration ) {
        this.hintCase = hintCase;
        this.duration = duration;
    }

    /**
     * Shows the tooltip on the Target View
     * <br><i>Example:</i>
     * <pre>
     *  TooltipHelper.builder( this )
     *              .setBodyContextId(R.string.tooltip_text_test)
     *              .setTarget( findViewById(R.id.myLogo))
     *              .setContextTextGravity(Gravity.START)
     *              .setShowBackgroundOverlay(true, false)//* this paramenter is optional
     *              .build()
     *              .show();
     * </pre>
     */
    public void show() {
        // Any value not listed, including out-of-range ints, falls through to INFINITE: no timer,
        // and the tooltip stays until dismissed.
        switch ( duration ) {
            case Duration.SHORT:
                showWithTimer( DURATION_SHORT_IN_MESC );
                break;
            case Duration.LONG:
                showWithTimer( DURATION_LONG_IN_MESC );
                break;
            case Duration.TEN_SEC:
                showWithTimer( DURATION_10_SEC_IN_MESC );
                break;
            case Duration.TEST:
                showWithTimer( DURATION_TEST_IN_MESC );
                break;
            case Duration.INFINITE:
            default:
                hintCase.show();
                break;
        }
    }

    private void showWithTimer( int delay ) {
        // The hide is posted only after show() and on the HintCase's own view, so the delay counts
        // from display; with TEST (0 ms) the hide is just queued behind show.
        hintCase.show();
        // The posted hide is not removed here, so it still runs after the delay even if the
        // tooltip was closed sooner.
        hintCase.getView().postDelayed( new RunnableAction( hintCase ), delay );
    }

    public static Builder builder( Context context ) {
        return new Builder( context );
    }

    /**
     * Represents an runnable action, which would hide {@link android.view.View}, associated with
     * {@link HintCase}.
     *
     */
    private static class RunnableAction implements Runnable {
        /**
         * Weak, so a pending delayed hide does not keep the HintCase alive; if it has been
         * collected, run() does nothing.
         */
        private final WeakReference<HintCase> hintCaseWeakReference;

        private RunnableAction( HintCase hintCase ) {
            hintCaseWeakReference = new WeakReference<HintCase>( hintCase );
        }

        @Override
        public void run() {
            HintCase hintCase = hintCaseWeakReference.get();
            if ( hintCase != null ) {
                hintCase.hide();
            }
        }
    }

    /**
     * Builder class for {@link com.tormero.android.tooltips.TooltipHelper}.
     */
    public static class Builder {

        /**
         * Preset with the tooltip style, arrow, padding, colour and margins in the constructor;
         * the content setters below forward to it.
         */
        private CustomHintContentHolder.Builder builder;
        private HintCase.OnClosedListener onClosedListener;
        private boolean showBackgroundOverlay;
        private boolean animateBackground;
        private View target;
        private boolean insetHintCase;
        /**
         * Holds a Duration constant, not milliseconds; show() maps it to a delay.
         */
        private int dismissMsecs;

        public Builder( Context context ) {
            this.builder = new CustomHintContentHolder.Builder( context );
            this.builder
                    .setContentStyle( R.style.tooltip )
                    .setArrowSize( R.dimen.arrow_width, R.dimen.arrow_height )
                    .setContentPaddingByResourcesId( R.dimen.tooltip_padding,
                            R.dimen.tooltip_padding,
                            R.dimen.tooltip_padding,
                            R.dimen.tooltip_padding )
                    .setBackgroundColorFromResource( R.color.tooltip_bg )
                    .setMargingByResourcesId( R.dimen.tooltip_margin,
                            R.dimen.tooltip_margin,
                            R.dimen.tooltip_margin,
                            R.dimen.tooltip_margin );
            // No auto-hide unless setDuration is called.
            dismissMsecs = Duration.INFINITE;
        }

        /**
         * Set body text content based on the resource.
         *
         * @param textRes The text resource.
         */
        public Builder setBodyContextId(
                @StringRes int textRes ) {
            builder.setContentText( textRes );
            return this;
        }

        /**
         * Set body text content based string char sequence
         *
         * @param text The text.
         */
        public Builder setBodyContextStr(
                CharSequence text ) {
            builder.setContentText( text );
            return this;
        }

        /**
         * Should show a background overlay
         */
        public Builder setShowBackgroundOverlay( boolean value, boolean animate ) {
            // animate only has an effect when value is true.
            showBackgroundOverlay = value;
            animateBackground = animate;
            return this;
        }

        /**
         * Set content gravity. (Use Gravity.START, Gravity.END and Gravity.CENTER_HORIZONTAL)
         *
         * @param gravity The gravity value
         */
        public Builder setContextTextGravity( int gravity ) {
            builder.setContentGravity( gravity );
            return this;
        }

        /**
         * Sets the listener passed to the {@link HintCase} to be notified when it is closed.
         */
        public Builder setOnClosedListener(
                HintCase.OnClosedListener onClosedListener ) {
            this.onClosedListener = onClosedListener;
            return this;
        }

        /**
         * The {@link View}, on which we want to place the tooltip.
         */
        public Builder setTarget( View view ) {
            target = view;
            return this;
        }

        /**
         * Should set layout alignment rules.
         */
        public Builder setLayoutAlignmentRules( int[] layoutAlignmentRules ) {
            builder.setLayoutAlignmentRules( layoutAlignmentRules );
            return this;
        }

        /**
         * Should target the view using the tooltip icon offset
         */
        public Builder setInsetHintCase( final boolean insetTooltip ) {
            // When true, build() targets the view with R.dimen.tooltip_icon_offset.
            this.insetHintCase = insetTooltip;
            return this;
        }

        /**
         * Here we decide how long each Tip should be displayed, using the options below:
         * 0 = SHORT:     = 2.00 seconds
         * 1 = LONG:      = 4.00 seconds
         * 2 = INFINITE:  = Till user touch on the screen to dismiss it - Default
         * 3 = TEN_SEC:    = 10 seconds
         * 4 = TEST:     = hidden with no delay
         */
        public Builder setDuration( final @Duration int duration ) {
            dismissMsecs = duration;
            return this;
        }

        /**
         * Assemble all the parameters for the Tooltip
         */
        public TooltipHelper build() {
            CustomHintContentHolder contentHolder = builder.build();
            // target must be set before build(); the lines below call methods on it.
            DeveloperUtil.Assert( target != null, "Target shouldn't be null" );
            final HintCase hintCase;
            if ( insetHintCase ) {
                // Both branches anchor on the target's root view and differ only in the offset
                // passed to setTarget.
                hintCase = new HintCase( target.getRootView() )
                        .setTarget( target, R.dimen.tooltip_icon_offset )
                        .setHintBlock( contentHolder );

            } else {
                hintCase = new HintCase( target.getRootView() )
                        .setTarget( target )
                        .setHintBlock( contentHolder );
            }
            if ( onClosedListener != null ) {
                hintCase.setOnClosedListener( onClosedListener );
            }

            // Without the overlay a transparent background is still set explicitly.
            if ( showBackgroundOverlay ) {
                hintCase.setBackgroundColor(
                        ContextCompat.getColor( target.getContext(), R.color.alpha_transparent_black ) );

                // 150 ms reveal and unreveal when animating, otherwise 0 ms.
                if ( animateBackground ) {
                    hintCase.setShapeAnimators(
                            new RevealRectangularShapeAnimator( ANIMATION_DURATION_IN_MS ),
                            new UnrevealRectangularShapeAnimator( ANIMATION_DURATION_IN_MS )
                    );
                } else {
                    hintCase.setShapeAnimators(
                            new RevealRectangularShapeAnimator( DURATION_FOR_NO_ANIMATION_USED ),
                            new UnrevealRectangularShapeAnimator( DURATION_FOR_NO_ANIMATION_USED )
                    );
                }
            } else {
                hintCase.setBackgroundColor(
                        ContextCompat.getColor( target.getContext(), R.color.transparent ) );
            }
            // Passes the Duration constant; the delay is resolved only when show() runs.
            return new TooltipHelper( hintCase, dismissMsecs );
        }
    }

    /**
     * Keys of the views which use tooltips, kept in one place.
     */
    public @interface TooltipType {
        /**
         * The string values are the keys, so changing one makes it a different key.
         */
        String SORT_FILTER_TOOLTIP = "sortAndFilterSearchTooltip";
        String CHAT_SEND_PHOTOS_TOOLTIP = "chatViewSendPhotosTooltip";
        String SHIPPING_HELP_TOOLTIP = "shippingHelpTooltip";
        String CHAT_VIEW_RECEIPT_TOOLTIP = "chatViewReceiptIconTooltip";
    }
}
