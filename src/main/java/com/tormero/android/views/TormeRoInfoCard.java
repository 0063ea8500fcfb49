/*
 * A dismissible info card that reads its settings from XML attributes, inflates one of two layouts
 * into itself on its first draw and, unless a background was given, paints its own rounded,
 * outlined background through the inner Background drawable. defineVars stores attribute values in
 * fields in the constructor; init(), run from dispatchDraw, inflates the layout, looks up the
 * child views and the optional target view, and applies those fields to them. When a target is
 * found, the background waits for the target's layout and then draws a triangular pointer toward
 * it, above or below the card. close() fades the card, collapses its height to zero and tells each
 * registered OnCloseListener.
 */
package com.tormero.android.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormero.R;
import com.tormero.android.utils.DeveloperUtil;

import java.util.ArrayList;

public class TormeRoInfoCard extends LinearLayout
{
    private static final int MARGIN_ZERO = 0;
    private static final int MARGIN_START = 16;
    private static final int SMALL_LINE_SPACING = 2;

    /**
     * Pointer size, outline width and corner radius are in dp; draw() turns them into pixels with
     * DeveloperUtil.dpToPx. closeAnimationFadeTime is in milliseconds and serves both as the fade
     * duration and as the start offset of the collapse in close().
     */
    private int                   pointerHeight             = 15;
    private	int                   pointerWidth              = 30;
    private	int                   outlineWidth              = 1;
    private	int                   cornerRadius              = 10;
    private	int                   closeAnimationFadeTime    = 350;
	/**
	 * Zero means no icon resource, which makes initUI hide the icon view.
	 */
	private	int                   iconResource              = 0;
	/**
	 * Zero skips the target lookup, which leaves targetView null, so the background has no
	 * pointer.
	 */
	private	int                   targetViewId;

	private	boolean               hasTitle                  = true;
	private	boolean               hasLink                   = true;
	private	boolean               isCentered                = true;
	private	boolean               hasCloseIcon              = true;
	private	boolean               hasPointer                = false;
	private	boolean               hasIcon                   = true;
	private	boolean               hasExtraLineSpacing       = true;
	private	boolean               clickListenerSet          = false;

    /**
     * Resolved ARGB values; when an attribute is absent, defineVars falls back to the app's color
     * resources.
     */
    private int                   backgroundColor;
    private int                   textColor;
    private int                   linkTextColor;
    private int                   outlineColor;

    /**
     * Null until initBackground builds the drawable and sets it as the card background.
     */
    private Background            background                = null;

	private ImageView             closeIcon;
	private ImageView             iconView;
	private TextView              bodyTextView;
	private TextView              titleTextView;
	private TextView              linkTextView;

	private String                titleText;
	private String                bodyText;
	private String                linkText;


	private	View                  targetView;
	private	View.OnClickListener  linkListener;
	private ConstraintLayout      container;

    /**
     * Called in insertion order at the start of close(), not when the animation ends; a listener
     * added twice is called twice.
     */
    private ArrayList<OnCloseListener> onCloseListeners = new ArrayList<>();

	/**
	 * Set once init() has run from dispatchDraw, so later draws skip inflating the layout again.
	 */
	private boolean               initialized;


	public TormeRoInfoCard(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        defineVars(context, attrs);
    }

    public TormeRoInfoCard(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        defineVars(context, attrs);
    }

    public TormeRoInfoCard(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr);
        defineVars(context, attrs);
    }

    /**
     * Reads XML attributes by index into R.styleable.TormeRoInfoCard. Each call falls back to the
     * field's current value, so an attribute left out keeps the default declared above.
     */
    private void defineVars(Context context, AttributeSet attrs) {
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.TormeRoInfoCard,
                0, 0);

        try {
            hasTitle = a.getBoolean(R.styleable.TormeRoInfoCard_cardHasTitle, hasTitle);
            hasLink = a.getBoolean(R.styleable.TormeRoInfoCard_cardHasLink, hasLink);
            isCentered = a.getBoolean(R.styleable.TormeRoInfoCard_cardCentered, isCentered);
            hasCloseIcon = a.getBoolean(R.styleable.TormeRoInfoCard_cardHasCloseIcon, hasCloseIcon);
            hasPointer = a.getBoolean(R.styleable.TormeRoInfoCard_cardHasPointer, hasPointer);
            hasIcon = a.getBoolean(R.styleable.TormeRoInfoCard_cardHasIcon, hasIcon);
            hasExtraLineSpacing = a.getBoolean(R.styleable.TormeRoInfoCard_cardExtraLineSpacing,
                    hasExtraLineSpacing);
            targetViewId = a.getResourceId(R.styleable.TormeRoInfoCard_cardTarget, targetViewId);
            iconResource = a.getResourceId(R.styleable.TormeRoInfoCard_cardIcon, iconResource);
            pointerHeight = a.getInteger(R.styleable.TormeRoInfoCard_cardPointerHeight, pointerHeight);
            pointerWidth = a.getInteger(R.styleable.TormeRoInfoCard_cardPointerWidth, pointerWidth);
            closeAnimationFadeTime = a.getInt(R.styleable.TormeRoInfoCard_cardCloseFadeTime,
                    closeAnimationFadeTime);
            cornerRadius = a.getInt(R.styleable.TormeRoInfoCard_cardCorner, cornerRadius);
            outlineWidth = a.getInt(R.styleable.TormeRoInfoCard_cardOutlineWidth, outlineWidth);
            backgroundColor = a.getColor(R.styleable.TormeRoInfoCard_cardColor,
                    getResources().getColor(R.color.white));
            textColor = a.getColor(R.styleable.TormeRoInfoCard_cardTextColor,
                    getResources().getColor(R.color.dark_grey_text));
            linkTextColor = a.getColor(R.styleable.TormeRoInfoCard_cardLinkTextColor,
                    getResources().getColor(R.color.green_text_color));
            outlineColor = a.getColor(R.styleable.TormeRoInfoCard_cardOutlineColor,
                    getResources().getColor(R.color.light_grey));
            titleText = a.getString(R.styleable.TormeRoInfoCard_cardTitle);
            bodyText = a.getString(R.styleable.TormeRoInfoCard_cardBody);
            linkText = a.getString(R.styleable.TormeRoInfoCard_cardLinkText);
            linkListener = null;
        } finally {
            a.recycle();
        }

        // In the layout editor the card inflates at once, so the preview shows its content; init()
        // skips initBackground in that mode.
        if (isInEditMode())
        {
            init();
        }
    }

	/**
	 * Inflation waits for the first draw, when the card is attached and has a parent, which
	 * initMemberVariables needs for the target lookup. super.dispatchDraw runs first, so that
	 * first frame only draws the children that existed before inflation.
	 */
	@Override
	protected void dispatchDraw(Canvas canvas)
	{
		super.dispatchDraw(canvas);
        if(!initialized)
		{
            init();
			initialized = true;
		}
	}

	private View view;
	/**
	 * With attachToRoot true, inflate returns this card, so `view` is the card itself. A
	 * background set in XML skips the drawn shape. Otherwise the shape is drawn, without a
	 * pointer when targetView did not resolve.
	 */
	private void init() {
        LayoutInflater layoutInflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (isCentered)
        {
            view = layoutInflater.inflate(R.layout.info_card_centered, this, true);
        }
        else
        {
            view = layoutInflater.inflate(R.layout.info_card_horizontal, this, true);
        }
        initMemberVariables(view);
        initUI();
        if (getBackground() == null && !isInEditMode())
        {
            initBackground();
        }
    }

    /**
     * Compares the top edges of the target and the card in window coordinates. It returns true
     * only when the target's top is strictly higher, e.g. target at y 200 and card at y 400; equal
     * tops count as below.
     */
    private boolean targetIsAbove() {
        int [] targetViewPosition = new int[2];
        targetView.getLocationInWindow(targetViewPosition);

        int[] courseNameViewPosition = new int[2];
        this.getLocationInWindow(courseNameViewPosition);

        return targetViewPosition[1] < courseNameViewPosition[1];
    }

    /**
     * Without a target the shape is set at once, with no pointer. Otherwise waits on the root tree
     * until the target has been laid out, so its position is real when the pointer is placed.
     * The listener removes itself after the first success, so the background is built once.
     */
    private void initBackground() {
        if (targetView == null) {
            background = new Background(false, null, view);
            TormeRoInfoCard.this.setBackground(background);
            return;
        }
        // Uses the root view's observer, whose global layout callback fires after layout passes of
        // the window's view tree.
        final ViewTreeObserver vto = ((ViewGroup)targetView.getRootView()).getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // isLaidOut stays false until the target has been through a layout since it was
                // attached, so earlier callbacks do nothing and the listener stays registered.
                if (targetView.isLaidOut()) {
                    background = new Background(hasPointer, targetView, view);
                    TormeRoInfoCard.this.setBackground(background);
                    TormeRoInfoCard.this.requestLayout();
                    vto.removeOnGlobalLayoutListener(this);
                }
            }
        });
    }

    /**
     * Before init() has run, linkTextView is null, so the listener is only stored and initLinkUI
     * applies it during init. After that, the link row is refreshed at once with the new listener.
     */
    public void setLinkClickListener(View.OnClickListener listener) {
        clickListenerSet = true;
        linkListener = listener;
        if (linkTextView != null) {
            initLinkUI();
        }
    }

    /**
     * Copies the attribute fields onto the inflated children. It runs only from init(), so the
     * public setters further down have a visible effect only when called before the first draw.
     */
    private void initUI() {
        initLinkUI();

        // The icon shows only when it is enabled and a resource id was given.
        if (hasIcon && iconResource != 0)
        {
            iconView.setImageResource(iconResource);
        }
        else
        {
            iconView.setVisibility(GONE);
        }
        if (hasCloseIcon) {
            // Taps on the close button go through close(), so OnCloseListeners are called for them
            // too.
            closeIcon.setOnClickListener(v -> close());
            closeIcon.setVisibility(VISIBLE);
        } else {
            closeIcon.setVisibility(GONE);
        }
        
        if (hasTitle) {
            titleTextView.setText(titleText);
            titleTextView.setVisibility(VISIBLE);
        } else {
            titleTextView.setVisibility(GONE);
        }

        bodyTextView.setText(bodyText);
        bodyTextView.setTextColor(textColor);

        // Tight mode adds 2px between lines, keeps the current multiplier, and halves the title
        // and body top margins with integer division, so 25 becomes 12.
        if (!hasExtraLineSpacing) {
            bodyTextView.setLineSpacing(SMALL_LINE_SPACING, bodyTextView.getLineSpacingMultiplier());
            ConstraintLayout.LayoutParams bodyLayoutParams = (ConstraintLayout.LayoutParams) bodyTextView.getLayoutParams();
            bodyLayoutParams.topMargin = bodyLayoutParams.topMargin/2;
            bodyTextView.setLayoutParams(bodyLayoutParams);
            ConstraintLayout.LayoutParams titleLayoutParams = (ConstraintLayout.LayoutParams) titleTextView.getLayoutParams();
            titleLayoutParams.topMargin = titleLayoutParams.topMargin/2;
            titleTextView.setLayoutParams(titleLayoutParams);
        }
    }

    /**
     * With no link, the view is hidden and its listener is left unchanged. Otherwise the stored
     * listener is applied even when it is null, which leaves the link with no click action.
     */
    private void initLinkUI() {
	    if (hasLink) {
	        linkTextView.setText(linkText);
	        linkTextView.setTextColor(linkTextColor);
            linkTextView.setOnClickListener(linkListener);
            linkTextView.setVisibility(VISIBLE);
        } else {
            linkTextView.setVisibility(GONE);
        }
    }


	/**
	 * The fade and the collapse both start here. The collapse has a start offset equal to the fade
	 * time, so the height only shrinks after the card has faded. Listeners are called right away,
	 * before either animation finishes.
	 */
	public void close()
	{
		// Read once, so every frame scales from the same starting height.
		final int initialHeight = TormeRoInfoCard.this.getMeasuredHeight();
		Animation animation = new Animation()
		{
			@Override
			protected void applyTransformation(float interpolatedTime, Transformation t)
			{
				// The last frame hides the card instead of setting a height of 0. Before that the
				// height falls linearly: from 300px, at time 0.5 it is 300 - 150 = 150.
				if(interpolatedTime == 1f)
				{
					TormeRoInfoCard.this.setVisibility(GONE);
				}
				else
				{
					ViewGroup.LayoutParams params = TormeRoInfoCard.this.getLayoutParams();
					params.height = initialHeight - (int) (initialHeight * interpolatedTime);
					TormeRoInfoCard.this.requestLayout();
				}
			}

			// Tells the animation system that the card's bounds change on every frame.
			@Override
			public boolean willChangeBounds()
			{
				return true;
			}
		};

        // 1dp/ms
        int duration = (int) (initialHeight / getContext().getResources().getDisplayMetrics().density);
        // For example, a height of 300px at density 2 gives 150 ms.
        animation.setDuration(duration);
		animation.setStartOffset(closeAnimationFadeTime);
		animation.setAnimationListener(new Animation.AnimationListener()
			{
				@Override
				public void onAnimationStart(Animation animation)
				{

				}

				@Override
				public void onAnimationEnd(Animation animation)
				{
					// view is the card itself, so the card ends up GONE even if the final frame
					// was not applied.
					view.setVisibility(View.GONE);
				}

				@Override
				public void onAnimationRepeat(Animation animation)
				{

				}
			}
		);

        TormeRoInfoCard.this.animate().alpha(0f).setDuration(closeAnimationFadeTime).start();
        startAnimation(animation);

        for (OnCloseListener listener : onCloseListeners) {
            listener.onInfoCardClose();
        }
    }

	/**
	 * Child views are looked up in the card, which now holds the inflated layout. The target is
	 * searched from the card's parent downward, so it has to be the card, a sibling or inside a
	 * sibling; if it is not found, targetView stays null and no pointer is drawn.
	 */
	private void initMemberVariables(View v) {
        titleTextView = (TextView) v.findViewById(R.id.info_card_title);
        bodyTextView = (TextView) v.findViewById(R.id.info_card_body);
        iconView = (ImageView) v.findViewById(R.id.info_card_icon_image);
        linkTextView = (TextView) v.findViewById(R.id.info_card_link);
		container = (ConstraintLayout) v.findViewById(R.id.info_card_container);
        if (targetViewId != 0) {
            targetView = ((View) v.getParent()).findViewById(targetViewId);
        }
        closeIcon = (ImageView) v.findViewById(R.id.info_card_close);
	}

	/**
	 * These setters only store a value; initUI reads it once during init(), and nothing reapplies
	 * it later.
	 */
	public void setHasCloseIcon(boolean hasCloseIcon) {
	    this.hasCloseIcon = hasCloseIcon;
    }

    public void setHasLink(boolean hasLink) {
	    this.hasLink = hasLink;
    }

    public void setHasTitle(boolean hasTitle) {
	    this.hasTitle = hasTitle;
    }

    public void setBodyText(String bodyText) {
	    this.bodyText = bodyText;
    }

    public void setIconResource(int iconResource) {
	    this.iconResource = iconResource;
    }

    /**
     * There is no matching remove, so each listener stays for the card's lifetime and is called on
     * every close().
     */
    public void addCloseListener(OnCloseListener listener) {
        onCloseListeners.add(listener);
    }

    /**
     * Paints the outline, the fill and the optional pointer inside the canvas bounds, reading the
     * card's color and size fields. The side the pointer is on is decided once, from where the
     * target was when the drawable was created.
     */
    class Background extends Drawable {
        LinearLayout.LayoutParams mContainerLayoutParams;
        int screenWidth;

        View target;
        View card;
        boolean hasPoint;
        Paint backgroundPaint;
        Paint outlinePaint;
        boolean targetAbove;

        /**
         * targetAbove is computed once, and only when a pointer is wanted, because targetIsAbove
         * reads targetView. screenWidth comes from the default display, and draw() uses it to find
         * the card's left edge.
         */
        public Background(boolean hasPoint, View target, View card) {
            backgroundPaint = new Paint();
            backgroundPaint.setColor(backgroundColor);
            outlinePaint = new Paint();
            outlinePaint.setColor(outlineColor);
            this.target = target;
            this.hasPoint = hasPoint;
            targetAbove = hasPoint && targetIsAbove();
            this.card = card;

            mContainerLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            DisplayMetrics metrics = new DisplayMetrics();
            ((WindowManager)getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
            screenWidth = metrics.widthPixels;
        }

        /**
         * The outline is made by filling a full rounded rect in the outline color and then a rect
         * inset by the outline width in the fill color, so the ring that shows is the outline. The
         * pointer is built the same way: an outline-colored triangle with a smaller fill-colored
         * one on top.
         */
        @Override
        public void draw(Canvas canvas) {
            int drawableWidth = canvas.getWidth();
            int drawableHeight = canvas.getHeight();
            int scaledCornerRadius = DeveloperUtil.dpToPx(getContext(), cornerRadius);
            // Inset of the inner triangle's apex. It is sqrt(2) times the outline width, so with
            // the default 45-degree sides the outline along the slopes keeps about the same
            // thickness; a 2px outline gives (int) 2.83 = 2.
            int scaledClippedPointerHeight = (int) (Math.sqrt(2) * DeveloperUtil.dpToPx(getContext(), outlineWidth));
            float scaledPointerHeight = DeveloperUtil.dpToPx(getContext(), pointerHeight);
            float scaledPointerWidth = DeveloperUtil.dpToPx(getContext(), pointerWidth);
            int scaledOutlineWidth = DeveloperUtil.dpToPx(getContext(), outlineWidth);
            float pointerTopY;
            float pointerBottomY;
            int canvasXOfsset = 0;
            int canvasYOfsset = 0;
            Path pointClippingPath = null;
            Path pointPath = null;
            // The pointer band comes out of the drawable's own height. When the target is above,
            // the rect starts pointerHeight down and the apex is at y 0; when it is below, the
            // rect ends pointerHeight early and the apex sits at the bottom.
            if(hasPoint) {
                if(targetAbove) {
                    // The container gets a matching top or bottom margin so that its content stays
                    // clear of the pointer band.
                    mContainerLayoutParams.setMargins(0, (int) scaledPointerHeight, 0, 0);
                    canvasYOfsset += scaledPointerHeight;
                    pointerTopY = 0;
                    pointerBottomY = scaledPointerHeight;
                } else {
                    mContainerLayoutParams.setMargins(0, 0, 0, (int) scaledPointerHeight);
                    drawableHeight -= scaledPointerHeight;
                    pointerTopY = drawableHeight + scaledPointerHeight;
                    pointerBottomY = drawableHeight;
                }
                TormeRoInfoCard.this.container.setLayoutParams(mContainerLayoutParams);

                // Treats the card as centered on screen: a 1080px screen and a 1000px card give
                // 40.
                int cardLeft = (screenWidth - drawableWidth) / 2;

                // Places the pointer under the middle of the target, using the target's getX(),
                // which is relative to its parent. Target x 500, width 100, 60px pointer: 500 + 50
                // - 40 - 30 = 480, with the right edge at 540.
                float pointerLeftX = target.getX() + target.getWidth()/2 - cardLeft - scaledPointerWidth/2;
                float pointerRightX = pointerLeftX + scaledPointerWidth;

                // The clamps keep the pointer off the rounded corners: with a 20px radius, a left
                // edge of 5 becomes 20 and the right edge 80. The right clamp runs last, so it
                // wins when the card is too narrow for both.
                if (pointerLeftX < scaledCornerRadius)
                {
                    pointerRightX = scaledCornerRadius + scaledPointerWidth;
                    pointerLeftX = scaledCornerRadius;
                }

                if (pointerRightX > drawableWidth - scaledCornerRadius)
                {
                    pointerLeftX = drawableWidth - scaledCornerRadius - scaledPointerWidth;
                    pointerRightX = drawableWidth - scaledCornerRadius;
                }

                // The inner triangle is inset by the outline width on both sides, and its base is
                // pushed one outline width into the rect. Its fill therefore also covers the
                // rect's outline where the pointer joins it.
                if (targetAbove) {
                    pointClippingPath = pointPath(pointerLeftX + scaledOutlineWidth, pointerTopY + scaledClippedPointerHeight,
                            pointerRightX - scaledOutlineWidth, pointerBottomY + scaledOutlineWidth);
                } else {
                    pointClippingPath = pointPath(pointerLeftX + scaledOutlineWidth, pointerTopY - scaledClippedPointerHeight,
                            pointerRightX - scaledOutlineWidth, pointerBottomY - scaledOutlineWidth);
                }

                pointPath = pointPath(pointerLeftX, pointerTopY, pointerRightX, pointerBottomY);
            }

            // canvasYOfsset moves the rect below the pointer band when the target is above.
            Path outlineBackgroundPath = RoundedRect(0, canvasYOfsset, drawableWidth, drawableHeight, scaledCornerRadius, scaledCornerRadius);
            canvas.drawPath(outlineBackgroundPath, outlinePaint);

            // The inner corner radius is smaller by the outline width, so the ring keeps an even
            // thickness around the corners.
            Path backgroundPath = RoundedRect(canvasXOfsset + scaledOutlineWidth, canvasYOfsset + scaledOutlineWidth,
                                              drawableWidth - scaledOutlineWidth, drawableHeight - scaledOutlineWidth,
                                              scaledCornerRadius - scaledOutlineWidth, scaledCornerRadius - scaledOutlineWidth);
            canvas.drawPath(backgroundPath, backgroundPaint);

            // The pointer is drawn last, so its fill paints over the rect outline at the joint.
            if(pointClippingPath != null && pointPath != null) {
                canvas.drawPath(pointPath, outlinePaint);
                canvas.drawPath(pointClippingPath, backgroundPaint);
            }


        }


        /**
         * A triangle with its base on bottom and its apex centered at top. top may be greater than
         * bottom, which makes it point down, as it does for a target below the card.
         */
        private Path pointPath(float left, float top, float right, float bottom) {
            Path path = new Path();
            path.moveTo(left, bottom);
            path.lineTo(right, bottom);
            path.lineTo((right + left)/2, top);
            path.close();
            return path;
        }

        /**
         * Radii are clamped to at least zero and at most half the width or height, e.g. a 100 by
         * 30 rect with ry 20 gets ry 15. The path starts on the right edge just below the corner
         * and runs around counterclockwise on screen, with each corner a quadratic curve through
         * the box corner.
         */
        private Path RoundedRect(float left, float top, float right, float bottom, float rx, float ry) {
            Path path = new Path();
            if (rx < 0) rx = 0;
            if (ry < 0) ry = 0;
            float width = right - left;
            float height = bottom - top;
            if (rx > width / 2) rx = width / 2;
            if (ry > height / 2) ry = height / 2;
            float widthMinusCorners = (width - (2 * rx));
            float heightMinusCorners = (height - (2 * ry));

            path.moveTo(right, top + ry);
            path.rQuadTo(0, -ry, -rx, -ry);//top-right corner
            path.rLineTo(-widthMinusCorners, 0);
            path.rQuadTo(-rx, 0, -rx, ry); //top-left corner
            path.rLineTo(0, heightMinusCorners);

            path.rQuadTo(0, ry, rx, ry);//bottom-left corner
            path.rLineTo(widthMinusCorners, 0);
            path.rQuadTo(rx, 0, rx, -ry); //bottom-right corner

            path.rLineTo(0, -heightMinusCorners);

            path.close();//Given close, last lineto can be removed.

            return path;
        }

        /**
         * Alpha and color filters are ignored; the paints keep their own colors.
         */
        @Override
        public void setAlpha(int alpha) {}

        /**
         * Translucent because the area outside the rounded shape and the pointer is left
         * unpainted.
         */
        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {}
    }

    /**
     * Called from close() as the card starts to hide, before its animations end.
     */
    public interface OnCloseListener {
	    void onInfoCardClose();
    }
}
