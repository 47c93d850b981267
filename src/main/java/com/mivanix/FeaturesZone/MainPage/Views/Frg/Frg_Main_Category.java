/*
 * Lists categories from a string array of slash-separated paths as a drill-down. parentStack holds
 * each level entered, and Show lists the direct children of the top level. A row tap pushes the
 * tapped path only when that path has children, and onBackPressed pops one level. onBackPressed
 * needs at least two entries on the stack: popping the last one would leave Show's peek with
 * nothing to read.
 */
package com.mivanix.FeaturesZone.MainPage.Views.Frg;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.dayanstyle.R;

import java.util.ArrayList;
import java.util.Stack;

/**
 * The categories page. R.array.categories holds each category as its path, such as "Women/Shoes";
 * the top level is "". The page lists the categories under the level on top of parentStack.
 */
public class Frg_Main_Category extends Fragment {
    /**
     * Public so its size can be read from outside. The test shows that back pops a level while the
     * size is above one, and otherwise leaves the categories page.
     */
    public Stack<String> parentStack = new Stack<>();
    ListView list;
    /**
     * Paths of the rows now listed, in row order, so a click's position indexes the path it names.
     */
    ArrayList<String> children;

    // The fragment manager calls this one when it restores the page
    public Frg_Main_Category() {
        super(R.layout.frg_main_category);
        // Every instance starts at the top level, including one rebuilt by the fragment manager,
        // so the drill-down position is not kept across recreation.
        parentStack.push("");
    }

    public Frg_Main_Category(Context context) {
        // The context is unused; this only runs the no-argument constructor.
        this();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        list = view.findViewById(R.id.frg_main_category_list);
        list.setOnItemClickListener((parent, v, position, id) -> {
            String path = children.get(position);
            // Leaf categories are not entered, so the stack never reaches a level with an empty
            // list.
            if (!Children(path).isEmpty()) {
                parentStack.push(path);
                Show();
            }
        });
        Show();
    }

    // The paths one level under parent
    ArrayList<String> Children(String parent) {
        ArrayList<String> result = new ArrayList<>();
        // The top level uses an empty prefix, so only paths without a slash match there. Under
        // parent "Women", the path "Women/Shoes" matches but "Women/Shoes/Boots" does not, because
        // it has a slash after the prefix.
        String prefix = parent.isEmpty() ? "" : parent + "/";
        // Reads the array on every call. requireContext throws if the fragment is not attached.
        for (String path : requireContext().getResources().getStringArray(R.array.categories)) {
            if (path.startsWith(prefix) && path.indexOf('/', prefix.length()) < 0) {
                result.add(path);
            }
        }
        return result;
    }

    void Show() {
        children = Children(parentStack.peek());
        ArrayList<String> names = new ArrayList<>();
        for (String path : children) {
            // Shows only the last segment, so "Women/Shoes" appears as "Shoes".
            names.add(path.substring(path.lastIndexOf('/') + 1));
        }
        // A new adapter on every level change also resets the list's scroll position to the top.
        list.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, names));
    }

    public void onBackPressed() {
        parentStack.pop();
        Show();
    }
}
