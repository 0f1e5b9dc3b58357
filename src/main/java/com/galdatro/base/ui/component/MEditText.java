/*
 * Text field that, after inflation, tints its background with colorAccent and applies the font
 * named by the mFontStyle attribute, or the regular one. It also sets charcoal grey text unless
 * android:textColor was set in XML. Attributes are read in the constructor before init, which
 * depends on the two fields that reading fills.
 */
package com.galdatro.base.ui.component;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.galdatro.base.MApplication;
import com.galdatro.base.R;
import com.galdatro.base.util.GlobalUtils;
import com.galdatro.base.util.MTypeFace;

public class MEditText extends AppCompatEditText {

    public MEditText(Context context) {
        this(context, null);
    }

    public MEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public MEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(attrs);
        init();
    }

    private Integer fontStyle;
    private boolean hasTextColor;

    private void loadAttributes(AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
                R.styleable.MEditText);
        // The default of 0 passed to getInt is never used, since the read only happens when the
        // attribute is present; an absent attribute leaves fontStyle null.
        if (typedArray.hasValue(R.styleable.MEditText_mFontStyle)) {
            fontStyle = typedArray.getInt(R.styleable.MEditText_mFontStyle, 0);
        }
        hasTextColor = typedArray.hasValue(R.styleable.MEditText_android_textColor);
        typedArray.recycle();
    }

    private void init() {
        if (isInEditMode()) {
            return;
        }
        // Applied unconditionally and before the font, so any background tint from XML is
        // replaced.
        setBackgroundTintList(ColorStateList.valueOf(MApplication.application().getColor(R.color.colorAccent)));
        if (fontStyle == null) {
            fontStyle = MTypeFace.REGULAR.ordinal();
        }
        GlobalUtils.setFontTypeFace(this, fontStyle);
        if (!hasTextColor) {
            setTextColor(getContext().getColor(R.color.charcoal_Grey));
        }
    }

    public void setTypeFace(MTypeFace typeFace) {
        GlobalUtils.setFontTypeFace(this, typeFace);
    }
}
