/*
 * Stand-in for the bottom-bar library, which no registry reachable here serves: only the members
 * that Act_NavigationButtom calls. One cell a model, in add order; a tap on the shown cell
 * reselects it, a tap on any other shows it and clicks it.
 */
package com.etebarian.meowbottomnavigation;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * Extends LinearLayout and lays cells out in a plain row, unlike the library's view, which draws a
 * curved bar with a floating circle over the selected cell.
 */
public class MeowBottomNavigation extends LinearLayout {
    ArrayList<MeowBottomNavigationCell> cells = new ArrayList<>();
    int countBackgroundColor, circleColor, selectedIconColor;
    Typeface countTypeface;
    Model shown;
    ClickListener clickListener;
    ShowListener showListener;
    ReselectListener reselectListener;

    public MeowBottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void add(Model model) {
        MeowBottomNavigationCell cell = new MeowBottomNavigationCell(this, model);
        cell.setOnClickListener(v -> {
            if (model == shown) {
                if (reselectListener != null) reselectListener.onReselectItem(model);
            } else {
                show(model.id, true);
                if (clickListener != null) clickListener.onClickItem(model);
            }
        });
        cells.add(cell);
        addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    /**
     * The animate argument is ignored here, and the selection and colours change at once. The
     * library animates the curve and circle to the new cell when animate is true.
     */
    public void show(int id, boolean animate) {
        for (MeowBottomNavigationCell cell : cells) {
            if (cell.model.id == id) shown = cell.model;
        }
        Refresh();
        if (showListener != null) showListener.onShowItem(shown);
    }

    void Refresh() {
        for (MeowBottomNavigationCell cell : cells) cell.Refresh();
    }

    public ArrayList<MeowBottomNavigationCell> getCells() {
        return cells;
    }

    public void setOnClickMenuListener(ClickListener listener) {
        clickListener = listener;
    }

    public void setOnShowListener(ShowListener listener) {
        showListener = listener;
    }

    public void setOnReselectListener(ReselectListener listener) {
        reselectListener = listener;
    }

    public void setBackgroundBottomColor(int color) {
        setBackgroundColor(color);
    }

    public void setCountBackgroundColor(int color) {
        countBackgroundColor = color;
        Refresh();
    }

    public void setCountTypeface(Typeface typeface) {
        countTypeface = typeface;
        Refresh();
    }

    public void setCircleColor(int color) {
        circleColor = color;
        Refresh();
    }

    public void setSelectedIconColor(int color) {
        selectedIconColor = color;
        Refresh();
    }

    public static class Model {
        int id, icon;
        String count = "";

        public Model(int id, int icon) {
            this.id = id;
            this.icon = icon;
        }

        public int getId() {
            return id;
        }

        public void setCount(String count) {
            this.count = count;
        }
    }

    public interface ClickListener {
        void onClickItem(Model item);
    }

    public interface ShowListener {
        void onShowItem(Model item);
    }

    public interface ReselectListener {
        void onReselectItem(Model item);
    }
}
