/*
 * Stand-in for the bottom-bar library's cell (see MeowBottomNavigation): the model's icon over its
 * count text, which the activity uses as the tab's label.
 */
package com.etebarian.meowbottomnavigation;

import android.content.res.ColorStateList;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MeowBottomNavigationCell extends LinearLayout {
    MeowBottomNavigation navigation;
    MeowBottomNavigation.Model model;
    ImageView icon;
    TextView count;
    int countTextColor, defaultIconColor;

    MeowBottomNavigationCell(MeowBottomNavigation navigation, MeowBottomNavigation.Model model) {
        super(navigation.getContext());
        this.navigation = navigation;
        this.model = model;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        icon = new ImageView(getContext());
        icon.setImageResource(model.icon);
        count = new TextView(getContext());
        // The count is always shown as plain text under the icon. The library instead draws it as
        // a badge over the icon, and only when it is not empty.
        count.setText(model.count);
        addView(icon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(count);
        Refresh();
    }

    public void setCountTextColor(int color) {
        countTextColor = color;
        Refresh();
    }

    public void setDefaultIconColor(int color) {
        defaultIconColor = color;
        Refresh();
    }

    void Refresh() {
        count.setTextColor(countTextColor);
        count.setTypeface(navigation.countTypeface);
        count.setBackgroundColor(navigation.countBackgroundColor);
        ShapeDrawable circle = null;
        if (model == navigation.shown) {
            circle = new ShapeDrawable(new OvalShape());
            circle.getPaint().setColor(navigation.circleColor);
        }
        icon.setBackground(circle);
        icon.setImageTintList(ColorStateList.valueOf(model == navigation.shown ? navigation.selectedIconColor : defaultIconColor));
    }
}
