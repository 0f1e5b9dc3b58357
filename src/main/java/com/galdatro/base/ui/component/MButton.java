/*
 * Button that, when inflated from XML, reads an optional custom font style and whether a text
 * color was given. It then applies that font and a charcoal grey text color, unless the layout set
 * a text color of its own. Every constructor chains into the three-argument one, which must read
 * the attributes before init uses them, and setTypeFace can replace the font later.
 */
package com.galdatro.base.ui.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.galdatro.base.R;
import com.galdatro.base.util.GlobalUtils;
import com.galdatro.base.util.MTypeFace;

public class MButton extends AppCompatButton {
    public MButton(Context context) {
        this(context, null);
    }

    public MButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public MButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(attrs);
        init();
    }

    /**
     * Null means no mFontStyle attribute was set, and init then falls back to the REGULAR ordinal.
     */
    private Integer fontStyle;
    private boolean hasTextColor;

    private void loadAttributes(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
                    R.styleable.MButton);
            if (typedArray.hasValue(R.styleable.MButton_mFontStyle)) {
                fontStyle = typedArray.getInt(R.styleable.MButton_mFontStyle, 0);
            }
            hasTextColor = typedArray.hasValue(R.styleable.MButton_android_textColor);
            typedArray.recycle();
        }
    }

    private void init() {
        // In the layout editor preview, fonts and colors are left as the super class set them.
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
    }

    public void setTypeFace(MTypeFace typeFace) {
        GlobalUtils.setFontTypeFace(this, typeFace);
    }
}
