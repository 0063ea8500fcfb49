/*
 * Wraps an inflated EditText with a title, an optional tinted left icon, an error pop-up and a
 * password show/hide button, all configured once from styled attributes in initAttributes. The
 * fields isErrored, isPasswordHidden and isMediumFont are shared state: the nested focus listener,
 * text watcher and show/hide click listener each hold the outer instance and read or write them
 * directly. setError, the focus listener and the text watcher together switch the outline
 * drawable, icon tint and title colour between a plain, a focused and an error look. State goes
 * through a SavedState parcel, and the saved error is re-applied with post after restoring.
 */
package com.tormero.android.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IntDef;
import androidx.annotation.StringRes;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.tormero.R;
import com.tormero.android.utils.StringUtils;
import com.tormero.android.utils.ThrottleClickListener;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class TormeRoEditText extends RelativeLayout {
    private View errorLayout;
    private TextView errorText;
    private TextView title;
    private Drawable iconDrawable;
    private TextView passwordShowHide;

    /**
     * Inner field from the layout named by getLayout; initAttributes gives it a generated id so
     * that several instances in one hierarchy never share the layout's id.
     */
    EditText editText;
    /**
     * Read from etFocusOnError and false when the attribute is absent; when true, setError pulls
     * focus onto the field.
     */
    private boolean focusOnError;
    /**
     * Set only by setError with non-empty text and cleared only by hideErrorText; the focus
     * listener and the watchers read it to choose the error look.
     */
    private boolean isErrored;
    private EditTextWatcher defaultEditTextWatcher;
    private OnPasswordHideShowChangedListener defaultPasswordHideShowChangedListener;
    /**
     * Starts false, which matches etPassword's starting state of visible text with the "hide"
     * label on the button.
     */
    private boolean isPasswordHidden;
    private boolean isMediumFont;

    /**
     * initTextSize maps these values to dimensions; any other integer is treated like TYPE_NORMAL.
     */
    @IntDef({TextSize.TYPE_SMALL, TextSize.TYPE_NORMAL, TextSize.TYPE_LARGE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface TextSize {
        int TYPE_SMALL = 1;
        int TYPE_NORMAL = 2;
        int TYPE_LARGE = 3;
    }

    /**
     * Base watcher that clears a showing error on any edit; subclasses must supply
     * afterTextChanged, and addTextChangedListener takes only this type.
     */
    public static abstract class TormeRoTextWatcher implements TextWatcher {
        private TormeRoEditText tormeRoEditText;
        private boolean overrideTextChangedBehavior = false;

        public TormeRoTextWatcher(TormeRoEditText tormeRoEditText) {
            this.tormeRoEditText = tormeRoEditText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // With the override set to true, edits leave an existing error visible, so the
            // subclass has to clear it itself, for example through setError with an empty string.
            if(!overrideTextChangedBehavior) {
                // Applies the focused look after clearing, on the basis that the field being
                // edited has focus.
                if (tormeRoEditText.isErrored) {
                    tormeRoEditText.hideErrorText();
                    tormeRoEditText.tintIcon(R.color.green);
                    tormeRoEditText.setEditTextOutline(R.drawable.tormero_edittext_focused);
                }
            }
        }

        public void setOverrideTextChangedBehavior(boolean overrideTextChangedBehavior) {
            this.overrideTextChangedBehavior = overrideTextChangedBehavior;
        }
    }

    /**
     * Keeps the outline, icon tint and title colour in step with focus and the current error flag.
     */
    public static class TormeRoFocusChangeListener implements View.OnFocusChangeListener {
        private TormeRoEditText tormeRoEditText;
        public TormeRoFocusChangeListener(TormeRoEditText tormeRoEditText) {
            this.tormeRoEditText = tormeRoEditText;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Gaining focus always runs hideErrorText, which also resets isErrored, so a field
            // that errored while unfocused shows the plain look once it is focused and then left.
            if(hasFocus) {
                tormeRoEditText.setEditTextOutline(R.drawable.tormero_edittext_focused);
                tormeRoEditText.tintIcon(R.color.green);
                tormeRoEditText.hideErrorText();
            } else {
                // Only an error set while the field already had focus is still flagged here, so
                // only then does leaving the field show the red look.
                if(tormeRoEditText.isErrored) {
                    tormeRoEditText.setEditTextOutline(R.drawable.tormero_edittext_error);
                    tormeRoEditText.title.setTextColor(ContextCompat.getColor(tormeRoEditText.getContext(), R.color.medium_red));
                    tormeRoEditText.tintIcon(R.color.medium_red);
                } else {
                    tormeRoEditText.setEditTextOutline(R.drawable.tormero_edittext);
                    if (tormeRoEditText.iconDrawable != null) {
                        tormeRoEditText.tintIcon(R.color.light_grey);
                    }
                    tormeRoEditText.hideErrorText();
                }
            }
        }
    }

    public TormeRoEditText(Context context) {
        this(context, null);
    }

    /**
     * XML inflation uses this constructor; the one-argument form passes null attrs, so every
     * hasValue check below is false.
     */
    public TormeRoEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    public TormeRoEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    private void initAttributes(AttributeSet attrs) {
        setSaveEnabled(true);

        // The numeric indices are positions within R.styleable.TormeRoEditText and must follow its
        // generated order.
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.TormeRoEditText);

        // Attaches the layout's children directly to this RelativeLayout; every findViewById below
        // depends on this running first.
        LayoutInflater.from(getContext()).inflate(getLayout(), this, true);
        editText = findViewById(R.id.edit_text);
        // Replace the id from the layout with a unique one for this instance
        editText.setId(View.generateViewId());
        // Rules naming @id/edit_text (the error under it, show/hide at its bottom) follow the new id
        for (int i = 0; i < getChildCount(); i++) {
            // The cast holds because the children were inflated into this RelativeLayout and so
            // carry its LayoutParams.
            LayoutParams params = (LayoutParams) getChildAt(i).getLayoutParams();
            int[] rules = params.getRules();
            // Each verb index is a relative rule; for example, a child with BELOW set to the
            // layout's edit_text id is rewritten to BELOW the generated id, keeping it anchored.
            for (int verb = 0; verb < rules.length; verb++) if (rules[verb] == R.id.edit_text) params.addRule(verb, editText.getId());
        }

        errorLayout = findViewById(R.id.error_pop_up);
        errorText = findViewById(R.id.error_popup_text);
        title = findViewById(R.id.title);
        passwordShowHide = findViewById(R.id.password_hide_show);

        // Each attribute is applied only when present in XML, so an absent one leaves the inner
        // field's own default or the layout's value.
        if (array.hasValue(R.styleable.TormeRoEditText_etTextSize)) {
            @TextSize
            int type = array.getInt(R.styleable.TormeRoEditText_etTextSize, TextSize.TYPE_NORMAL);
            initTextSize(type);
        }

        if (array.hasValue(R.styleable.TormeRoEditText_etInputType)) {
            int value = array.getInt(R.styleable.TormeRoEditText_etInputType, 0);
            editText.setInputType(value);
        }

        if (array.hasValue(R.styleable.TormeRoEditText_etImeOptions)) {
            int value = array.getInt(R.styleable.TormeRoEditText_etImeOptions, 0);
            editText.setImeOptions(value);
        }

        // Tinting before the drawable is set works because DrawableCompat.setTint changes this
        // same drawable object, which is the one placed as the left compound drawable.
        if (array.hasValue(R.styleable.TormeRoEditText_etIcon)) {
            iconDrawable = array.getDrawable(R.styleable.TormeRoEditText_etIcon);
            tintIcon(R.color.light_grey);
            editText.setCompoundDrawablesWithIntrinsicBounds(iconDrawable, null, null, null);
        }

        if (array.hasValue(R.styleable.TormeRoEditText_etPassword)) {
            if (array.getBoolean(R.styleable.TormeRoEditText_etPassword, false)) {
                // Password mode begins with the text visible: no transformation, the button
                // labelled "hide", and isPasswordHidden left false; the larger right padding keeps
                // text clear of the button.
                editText.setTransformationMethod(null);
                setFontTypeFace();
                passwordShowHide.setVisibility(VISIBLE);
                passwordShowHide.setText(R.string.password_hide);
                editText.setPadding(getResources().getDimensionPixelSize(R.dimen.edit_text_horizontal_padding),
                                    getResources().getDimensionPixelSize(R.dimen.edit_text_vertical_padding),
                                    getResources().getDimensionPixelSize(R.dimen.edit_text_right_padding_with_hide),
                                    getResources().getDimensionPixelSize(R.dimen.edit_text_vertical_padding));
            } else {
                // With etPassword false the button is removed and padding is symmetric; if the
                // attribute is absent, neither padding nor button visibility is touched.
                passwordShowHide.setVisibility(GONE);
                editText.setPadding(getResources().getDimensionPixelSize(R.dimen.edit_text_horizontal_padding),
                                    getResources().getDimensionPixelSize(R.dimen.edit_text_vertical_padding),
                                    getResources().getDimensionPixelSize(R.dimen.edit_text_horizontal_padding),
                                    getResources().getDimensionPixelSize(R.dimen.edit_text_vertical_padding));
            }
        }

        if (array.hasValue(R.styleable.TormeRoEditText_etTitle)) {
            title.setText(array.getString(R.styleable.TormeRoEditText_etTitle));
            title.setVisibility(VISIBLE);
        } else {
            title.setVisibility(GONE);
        }

        if (array.hasValue(R.styleable.TormeRoEditText_etFocusOnError)) {
            focusOnError = array.getBoolean(R.styleable.TormeRoEditText_etFocusOnError, false);
        } else {
            focusOnError = false;
        }

        if (array.hasValue(R.styleable.TormeRoEditText_etHint)) {
            editText.setHint(array.getString(R.styleable.TormeRoEditText_etHint));
        }

        if (array.hasValue(R.styleable.TormeRoEditText_etText)) {
            editText.setText(array.getString(R.styleable.TormeRoEditText_etText));
        }

        if (array.hasValue(R.styleable.TormeRoEditText_etLines)) {
            editText.setLines(array.getInt(R.styleable.TormeRoEditText_etLines, 1));
        }

        if (array.hasValue(R.styleable.TormeRoEditText_etSingleLine)) {
            editText.setSingleLine(array.getBoolean(R.styleable.TormeRoEditText_etSingleLine, true));
        }

        // The single LengthFilter replaces any existing filters; a later setFilters call would
        // replace it in turn.
        if (array.hasValue(R.styleable.TormeRoEditText_etMaxLength)) {
            editText.setFilters(new InputFilter[] {
                    new InputFilter.LengthFilter(array.getInt(R.styleable.TormeRoEditText_etMaxLength, Integer.MAX_VALUE))
            });
        }

        if (array.hasValue(R.styleable.TormeRoEditText_etCenterText)) {
            boolean center = array.getBoolean(R.styleable.TormeRoEditText_etCenterText, false);
            if (center) {
                editText.setGravity(Gravity.CENTER);
            } else {
                editText.setGravity(Gravity.START);
            }
        }

        if (array.hasValue(R.styleable.TormeRoEditText_etEms)) {
            editText.setEms(array.getInt(R.styleable.TormeRoEditText_etEms, 0));
        }

        if (array.hasValue(R.styleable.TormeRoEditText_etMaxLines)) {
            editText.setLines(array.getInt(R.styleable.TormeRoEditText_etMaxLines, 1));
        }

        if (array.hasValue(R.styleable.TormeRoEditText_etMinLines)) {
            editText.setMinLines(array.getInt(R.styleable.TormeRoEditText_etMinLines, 1));
        }

        if (array.hasValue(R.styleable.TormeRoEditText_etDigits)) {
            editText.setKeyListener(DigitsKeyListener.getInstance(array.getString(R.styleable.TormeRoEditText_etDigits)));
        }

        // The typeface is applied here only when the attribute is present; otherwise the layout's
        // typeface stays until a restore or a show/hide click calls setFontTypeFace.
        if (array.hasValue(R.styleable.TormeRoEditText_etMediumFont)) {
            if (array.getBoolean(R.styleable.TormeRoEditText_etMediumFont, false)) {
                isMediumFont = true;
            } else {
                isMediumFont = false;
            }
            setFontTypeFace();
        }

        array.recycle();

        // Attached after all attributes are read, so the etText value set above does not pass
        // through the watcher.
        editText.setOnFocusChangeListener(new TormeRoFocusChangeListener(this));
        defaultEditTextWatcher = new EditTextWatcher(this);
        editText.addTextChangedListener(defaultEditTextWatcher);

        // The default listener adds nothing of its own; the toggling lives in the base onClicked.
        defaultPasswordHideShowChangedListener = new DefaultPasswordShowHideOnChangedListener(this);
        passwordShowHide.setOnClickListener(defaultPasswordHideShowChangedListener);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // The error is saved from the visible error text, so it is an empty string rather than
        // null when no error shows.
        Parcelable superState = super.onSaveInstanceState();
        SavedState savedState = new SavedState(superState);
        savedState.text = editText.getText().toString();
        savedState.error = errorText.getText().toString();
        savedState.isPasswordHidden = isPasswordHidden;
        savedState.isMediumFont = isMediumFont;
        return savedState;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }

        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        // Blank saved text skips setText and leaves whatever text the field already holds.
        if(StringUtils.isNotBlank(savedState.text)) {
            editText.setText(savedState.text);
        }
        // Because saving never stores null, this branch runs on every restore; an empty error
        // reaches setError's clearing branch and resets the look, while a non-empty one is shown
        // again once the posted runnable runs.
        if(savedState.error != null) {
            final CharSequence error = savedState.error;
            post(new Runnable() {
                @Override
                public void run() {
                    setError(error.toString());
                }
            });
        }
        isPasswordHidden = savedState.isPasswordHidden;
        isMediumFont = savedState.isMediumFont;
        // Re-applies the transformation and button label that match the restored flag; the
        // typeface is re-applied afterwards because it follows isMediumFont.
        if (isPasswordHidden) {
            passwordShowHide.setText(R.string.password_show);
            editText.setTransformationMethod(new PasswordTransformationMethod());
        } else {
            passwordShowHide.setText(R.string.password_hide);
            editText.setTransformationMethod(null);
        }
        setFontTypeFace();
    }

    /**
     * These three overrides forward input-method queries to the inner field, so the wrapper
     * answers with the inner field's editor and input connection.
     */
    @Override
    public boolean onCheckIsTextEditor() {
        return editText.onCheckIsTextEditor();
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        return editText.onCreateInputConnection(outAttrs);
    }

    @Override
    public boolean checkInputConnectionProxy(View view) {
        return editText.checkInputConnectionProxy(view);
    }

    /**
     * For example, etTextSize 3 sets price_input_text_size in pixels, as getDimension already
     * converts it; an unknown value such as 7 falls to primary_text_size.
     */
    private void initTextSize(@TextSize int type) {
        switch(type) {
            case TextSize.TYPE_SMALL:
                editText.setTextSize(TypedValue.COMPLEX_UNIT_PX , getResources().getDimension(R.dimen.secondary_text_size));
                break;
            case TextSize.TYPE_LARGE:
                editText.setTextSize(TypedValue.COMPLEX_UNIT_PX , getResources().getDimension(R.dimen.price_input_text_size));
                break;
            case TextSize.TYPE_NORMAL:
            default:
                editText.setTextSize(TypedValue.COMPLEX_UNIT_PX , getResources().getDimension(R.dimen.primary_text_size));
                break;
        }
    }

    public void setError(@StringRes int text) {
        setError(getContext().getString(text));
    }

    /**
     * A null or empty string clears the error; any other text sets isErrored, plays the pop-up
     * animation and turns the outline, icon and title red.
     */
    public void setError(String error) {
        if(StringUtils.isNotEmpty(error)) {
            if(focusOnError) {
                editText.requestFocus();
            }
            isErrored = true;
            // The animation is loaded on every call and attached to the pop-up, so it plays as the
            // pop-up becomes visible.
            Animation errorAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.edit_text_error_dialog);
            errorText.setText(error);
            errorLayout.setAnimation(errorAnimation);
            errorLayout.setVisibility(VISIBLE);
            setEditTextOutline(R.drawable.tormero_edittext_error);
            tintIcon(R.color.medium_red);
            title.setTextColor(ContextCompat.getColor(getContext(), R.color.medium_red));
        } else {
            // After clearing, the outline and tint are chosen from the current focus: focused look
            // when focused, plain look otherwise.
            hideErrorText();
            if(editText.hasFocus()) {
                setEditTextOutline(R.drawable.tormero_edittext_focused);
                tintIcon(R.color.green);
            } else {
                setEditTextOutline(R.drawable.tormero_edittext);
                if (iconDrawable != null) {
                    tintIcon(R.color.light_grey);
                }
            }
        }
    }

    void setEditTextOutline(@DrawableRes int drawableId) {
        editText.setBackground(ContextCompat.getDrawable(getContext(), drawableId));
    }

    /**
     * Returns an empty string, not null, once hideErrorText has cleared the text, since TextView
     * stores null text as empty.
     */
    public String getError() {
        return errorText.getText().toString();
    }

    public void setCursorVisible(boolean visible) {
        editText.setCursorVisible(visible);
    }

    public void setFilters(InputFilter[] filters) {
        editText.setFilters(filters);
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener l) {
        editText.setOnEditorActionListener(l);
    }

    /**
     * Replaces the default listener; passing an TormeRoFocusChangeListener keeps the outline and
     * error behaviour.
     */
    public void setOnFocusChangeListener(TormeRoFocusChangeListener l) {
        // Java overload resolution sends any other View.OnFocusChangeListener to the inherited
        // method, which sets it on this wrapper rather than on the inner field.
        editText.setOnFocusChangeListener(l);
    }

    public CharSequence getText() {
        // Returns the field's live Editable, so changes made to it show in the field.
        return editText != null ? editText.getText() : null;
    }

    public void setText(CharSequence text) {
        editText.setText(text);
    }

    public void setText(@StringRes int resid) {
        setText(getContext().getString(resid));
    }

    public void setHint(String hint) {
        editText.setHint(hint);
    }

    public void setHint(@StringRes int resid) {
        editText.setHint(resid);
    }

    public void setHint(Spanned hint) {
        editText.setHint(hint);
    }

    public void setTitle(@StringRes int resid) {
        title.setText(resid);
    }

    public void setSelection(int index) {
        editText.setSelection(index);
    }

    public void setLines(int lines) {
        editText.setLines(lines);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Only the inner field is enabled or disabled; this wrapper's own enabled flag and the
        // show/hide button are left as they were.
        editText.setEnabled(enabled);
    }

    public void setIconDrawable(@DrawableRes int drawable) {
        // The new icon is not tinted here; it takes a colour at the next focus change, error or
        // watched edit.
        iconDrawable = AppCompatResources.getDrawable(getContext(), drawable);
        editText.setCompoundDrawablesWithIntrinsicBounds(iconDrawable, null, null, null);
    }

    public void addTextChangedListener(TormeRoTextWatcher textWatcher) {
        // The default watcher is removed because any TormeRoTextWatcher already clears the error
        // on change; keeping both would run that twice.
        editText.removeTextChangedListener(defaultEditTextWatcher);
        // Each call removes the default watcher again, which is harmless once it is gone; it is
        // never re-added.
        editText.addTextChangedListener(textWatcher);
    }

    public void removeTextChangedListener(TormeRoTextWatcher textWatcher) {
        // Removing a custom watcher does not bring back the default one, so edits then leave an
        // error showing until focus changes or setError is called.
        editText.removeTextChangedListener(textWatcher);
    }

    public void setOnClickListenerToPasswordHideShowButton(OnPasswordHideShowChangedListener clickListener) {
        // The replacement still toggles the text through its inherited onClicked and then receives
        // onCheckedChanged.
        passwordShowHide.setOnClickListener(null);
        passwordShowHide.setOnClickListener(clickListener);
    }

    public void setInputType(int type) {
        editText.setInputType(type);
    }

    public void setRawInputType(int type) {
        editText.setRawInputType(type);
    }

    private void setFontTypeFace() {
        if (isMediumFont) {
            editText.setTypeface(ResourcesCompat.getFont(getContext(), R.font.latomedium));
        } else {
            editText.setTypeface(ResourcesCompat.getFont(getContext(), R.font.latoregular));
        }
    }

    /**
     * Changes the shared drawable in place; without an icon this does nothing, which is why
     * callers may skip their own null check.
     */
    private void tintIcon(@ColorRes int color) {
        if (iconDrawable != null) {
            DrawableCompat.setTint(iconDrawable, ContextCompat.getColor(editText.getContext(), color));
        }
    }

    /**
     * Resets the title colour, the error text, the pop-up and the flag, but not the outline or
     * icon; callers set those afterwards.
     */
    private void hideErrorText() {
        title.setTextColor(ContextCompat.getColor(title.getContext(), R.color.medium_grey));
        errorText.setText(null);
        errorLayout.setVisibility(GONE);
        isErrored = false;
    }

    /**
     * Fields are written and read in the same fixed order: text, a null-marker int, the error only
     * when that marker is 1, then two booleans stored as ints.
     */
    private static class SavedState extends BaseSavedState {
        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
        private String text;
        private String error;
        private boolean isPasswordHidden;
        private boolean isMediumFont;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            text = in.readString();
            // The marker is 0 for a null error, leaving error null on read; skipping this int
            // would shift every later field.
            if (in.readInt() != 0) {
                error = in.readString();
            }
            isPasswordHidden = in.readInt() != 0;
            isMediumFont = in.readInt() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeString(text);
            if(error == null) {
                dest.writeInt(0);
            } else {
                dest.writeInt(1);
                dest.writeString(error);
            }
            dest.writeInt(isPasswordHidden ? 1 : 0);
            dest.writeInt(isMediumFont ? 1 : 0);
        }
    }

    private class DefaultPasswordShowHideOnChangedListener extends OnPasswordHideShowChangedListener {

        public DefaultPasswordShowHideOnChangedListener(TormeRoEditText tormeRoEditText) {
            super(tormeRoEditText);
        }

        @Override
        public void onCheckedChanged(View ignored, boolean isChecked) {

        }
    }

    /**
     * The base onClicked toggles visibility, label and typeface, then reports the new hidden flag
     * to onCheckedChanged.
     */
    public static abstract class OnPasswordHideShowChangedListener extends ThrottleClickListener {
        private TormeRoEditText tormeRoEditText;

        public OnPasswordHideShowChangedListener(TormeRoEditText tormeRoEditText) {
            this.tormeRoEditText = tormeRoEditText;
        }

        @Override
        public void onClicked(View view) {
            // Selection is captured before the transformation changes and put back after; for
            // example a cursor at 5 stays at 5.
            int start = tormeRoEditText.editText.getSelectionStart();
            int end = tormeRoEditText.editText.getSelectionEnd();
            if (tormeRoEditText.isPasswordHidden) {
                tormeRoEditText.passwordShowHide.setText(R.string.password_hide);
                tormeRoEditText.editText.setTransformationMethod(null);
                tormeRoEditText.editText.setSelection(start, end);
                tormeRoEditText.isPasswordHidden = false;
            } else {
                tormeRoEditText.passwordShowHide.setText(R.string.password_show);
                tormeRoEditText.editText.setTransformationMethod(new PasswordTransformationMethod());
                tormeRoEditText.editText.setSelection(start, end);
                tormeRoEditText.isPasswordHidden = true;
            }
            tormeRoEditText.setFontTypeFace();
            onCheckedChanged(view, tormeRoEditText.isPasswordHidden);
        }

        public abstract void onCheckedChanged(View view, boolean isChecked);
    }

    /**
     * Default watcher: only the inherited error clearing on each change.
     */
    private class EditTextWatcher extends TormeRoTextWatcher {
        EditTextWatcher(TormeRoEditText tormeRoEditText) {
            super(tormeRoEditText);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    /**
     * initAttributes inflates this layout and uses edit_text, error_pop_up, error_popup_text,
     * title and password_hide_show from it without null checks, so a replacement layout needs all
     * of them.
     */
    int getLayout() {
        return R.layout.tormero_edit_text;
    }
}
