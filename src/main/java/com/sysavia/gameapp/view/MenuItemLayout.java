/*
 * Builds one menu row by inflating the menu item layout into this FrameLayout and keeping
 * references to its title text, right text, left and right icons and bottom line. XML attributes
 * set all five at construction, and the public setters let callers change them later. Every setter
 * except the title one does nothing if its view was not found in the layout.
 */
package com.sysavia.gameapp.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sysavia.gameapp.R;

public class MenuItemLayout extends FrameLayout {
    public Context mContext;
    public View mView;
    public ImageView leftIconImg, rightIconImg;
    public TextView titleTv, rightTv;
    public View mButtomLine;

    public MenuItemLayout(Context context) {
        this(context, null);
    }

    public MenuItemLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors pass null attrs and style 0. With null attrs, every attribute below
     * falls back to its default, so all icons and the line show and the left icon id is 0.
     */
    public MenuItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        mContext = context;
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, inflate returns this root, so mView is this view and the lookups
        // search the inflated children.
        mView = inflater.inflate(R.layout.menu_item_layout, this, true);
        titleTv = mView.findViewById(R.id.menu_title_tv);
        rightTv = mView.findViewById(R.id.menu_right_title_tv);
        leftIconImg = mView.findViewById(R.id.menu_title_ig);
        rightIconImg = mView.findViewById(R.id.menu_right_ig);
        mButtomLine = mView.findViewById(R.id.menu_buttom_line);
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.MenuItemLayout);
        // A null or empty title keeps whatever text the layout gives.
        setTitleText(typedArray.getString(R.styleable.MenuItemLayout_menu_title));
        setRightText(typedArray.getString(R.styleable.MenuItemLayout_menu_right_text));
        setLeftIconVis(typedArray.getBoolean(R.styleable.MenuItemLayout_menu_left_icon_visible, true));
        setRightIconVis(typedArray.getBoolean(R.styleable.MenuItemLayout_menu_right_icon_visible, true));
        setButtomLine(typedArray.getBoolean(R.styleable.MenuItemLayout_menu_bottom_line, true));
        // The id is 0 when the attribute is absent, and it is still passed to the left icon.
        setLeftIconDrable(typedArray.getResourceId(R.styleable.MenuItemLayout_menu_left_icon, 0));
        // The reads above must finish first, because the array cannot be used after it is
        // recycled.
        typedArray.recycle();
    }

    private void setLeftIconDrable(int resourceId) {
        if (leftIconImg != null) {
            leftIconImg.setImageResource(resourceId);
        }
    }

    public void setButtomLine(boolean isShow) {
        if (mButtomLine != null) {
            // GONE rather than INVISIBLE, so a hidden line takes no space in the row.
            mButtomLine.setVisibility(isShow ? VISIBLE : GONE);
        }
    }

    public void setLeftIconVis(boolean isVis) {
        if (leftIconImg != null) {
            leftIconImg.setVisibility(isVis ? VISIBLE : GONE);
        }
    }

    public void setRightIconVis(boolean isVis) {
        if (rightIconImg != null) {
            rightIconImg.setVisibility(isVis ? VISIBLE : GONE);
        }
    }

    /**
     * Unlike the title, this always replaces the text, even with null or empty input.
     */
    public void setRightText(String text) {
        if (rightTv != null) {
            rightTv.setText(text);
        }
    }

    public void setTitleText(String text) {
        if (!TextUtils.isEmpty(text))
            titleTv.setText(text);
    }
}
