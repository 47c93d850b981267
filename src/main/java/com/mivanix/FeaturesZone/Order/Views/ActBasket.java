/*
 * An activity that only inflates the basket layout and has no logic of its own.
 */
package com.mivanix.FeaturesZone.Order.Views;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dayanstyle.R;

// The basket screen that the basket tab opens
public class ActBasket extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_basket);
    }
}
