package com.zalrenor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.zalrenor.Activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.PrintWriter;

/**
 * Not a test: ./run starts the app through it. MainActivity runs under Robolectric, the app's
 * host here, against the server stand-in; it writes what the main screen shows to
 * target/main-screen.txt and a picture of it to target/main.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainScreenRun extends AppTest {

    @Test
    public void start() throws Exception {
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until at least two rows show before capturing.
        waitFor(() -> rows(main).size() > 1);

        // The target directory must already exist, or this throws FileNotFoundException.
        PrintWriter out = new PrintWriter("target/main-screen.txt", "UTF-8");
        out.println("Title: " + ((TextView) main.findViewById(R.id.toolbar_title)).getText());
        for (String row : rows(main)) {
            out.println("  " + row);
        }
        out.close();

        View screen = main.getWindow().getDecorView();
        // The qualifiers give a 720 x 1280 px screen: 360 x 640 dp at xhdpi, 2 px per dp. The
        // decor view has a size only because setup has laid it out.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        FileOutputStream png = new FileOutputStream("target/main.png");
        // PNG is lossless, so the quality of 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        png.close();
    }
}
