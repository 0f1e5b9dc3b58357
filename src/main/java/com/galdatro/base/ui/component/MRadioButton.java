/*
 * Radio button with the same inflation setup as the other custom text widgets. It reads mFontStyle
 * and whether android:textColor is present, then init applies the chosen or regular font, a
 * charcoal grey default text color, and a colorPrimary tint on the radio drawable. A call to
 * setTypeFace after construction swaps the font through the enum form of
 * GlobalUtils.setFontTypeFace.
 */
package com.galdatro.base.ui.component;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;

import com.galdatro.base.MApplication;
import com.galdatro.base.R;
import com.galdatro.base.util.GlobalUtils;
import com.galdatro.base.util.MTypeFace;

public class MRadioButton extends AppCompatRadioButton {
    public MRadioButton(@NonNull Context context) {
        this(context, null);
    }

    public MRadioButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.radioButtonStyle);
    }

    public MRadioButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(attrs);
        init();
    }

    /**
     * Boxed so that an absent attribute can be told apart from a stored value of 0.
     */
    private Integer fontStyle;
    private boolean hasTextColor;

    private void loadAttributes(AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
                R.styleable.MRadioButton);
        if (typedArray.hasValue(R.styleable.MRadioButton_mFontStyle)) {
            fontStyle = typedArray.getInt(R.styleable.MRadioButton_mFontStyle, 0);
        }
        hasTextColor = typedArray.hasValue(R.styleable.MRadioButton_android_textColor);
        // Recycling returns the array to the framework's pool; the values needed are already
        // copied into the fields.
        typedArray.recycle();
    }

    private void init() {
        if (isInEditMode()) {
            return;
        }
        if (fontStyle == null) {
            fontStyle = MTypeFace.REGULAR.ordinal();
        }
        GlobalUtils.setFontTypeFace(this, fontStyle);

        if (!hasTextColor) {
            setTextColor(getContext().getColor(R.color.charcoal_Grey));
        }

        setButtonTintList(ColorStateList.valueOf(MApplication.application().getColor(R.color.colorPrimary)));
    }

    public void setTypeFace(MTypeFace typeFace) {
        GlobalUtils.setFontTypeFace(this, typeFace);
    }
}
