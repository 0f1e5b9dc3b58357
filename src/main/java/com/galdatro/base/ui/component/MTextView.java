/*
 * Text view that, once its XML attributes are read, applies the font chosen by mFontStyle (regular
 * when absent) and a charcoal grey text color when android:textColor was not given. Preview
 * rendering in the layout editor skips both steps.
 */
package com.galdatro.base.ui.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.galdatro.base.R;
import com.galdatro.base.util.GlobalUtils;
import com.galdatro.base.util.MTypeFace;

public class MTextView extends AppCompatTextView {

    public MTextView(Context context) {
        this(context, null);
    }

    public MTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    /**
     * Every constructor ends here, and loadAttributes must run before init because init only sees
     * the fields it fills.
     */
    public MTextView(Context context, AttributeSet attrs, int defStyleAttr) {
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
                R.styleable.MTextView);
        if (typedArray.hasValue(R.styleable.MTextView_mFontStyle)) {
            fontStyle = typedArray.getInt(R.styleable.MTextView_mFontStyle, 0);
        }
        hasTextColor = typedArray.hasValue(R.styleable.MTextView_android_textColor);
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
            // This default is applied once, so a color set later in code overrides it.
            setTextColor(getContext().getColor(R.color.charcoal_Grey));
        }
    }

    /**
     * Replaces the font applied in init and leaves the text color as it is.
     */
    public void setTypeFace(MTypeFace typeFace) {
        GlobalUtils.setFontTypeFace(this, typeFace);
    }
}
