/*
 * Builds the activity with real rendering and draws its decor view into a bitmap. It saves the
 * bitmap as a PNG and prints the current page and the static tab field. It asserts nothing, and
 * unlike the other tests it does not reset the static field or preferences first.
 */
package com.mivanix.FeaturesZone.MainPage.Views;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

// Starts the main screen as the launcher would, draws it to target/screen.png and prints what it shows
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
    @Test
    public void start() throws Exception {
        Act_NavigationButtom activity = Robolectric.buildActivity(Act_NavigationButtom.class).setup().get();
        View decor = activity.getWindow().getDecorView();
        // createBitmap throws for a zero width or height, so this relies on the layout pass that
        // setup runs.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // FileOutputStream does not create folders, so the target folder has to exist already.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("page " + activity.viewPager.getCurrentItem() + ", tab " + Act_NavigationButtom.State_Frg_Curent);
    }
}
