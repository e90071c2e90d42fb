package org.obvaren.mmy;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.stub.ApiServer;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The start (README): Robolectric hosts the app against the API stand-in. It starts the activity
 * named by -Dactivity (the launcher by default) with the extras of -Dextras ("key=value ..."),
 * signs in -Dtoken when given, prints the texts on screen and writes -Dpng (target/screen.png).
 * Not run with the tests: surefire excludes it unless -Dtest=StartApp names it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        ApiServer server = Host.startServer();
        try {
            String token = System.getProperty("token", "");
            if (!token.isEmpty()) {
                Host.signIn(RuntimeEnvironment.getApplication(), token);
            }
            Class<?> cls = Class.forName(System.getProperty("activity", "com.activity.ActivityMainHome"));
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
            for (String pair : System.getProperty("extras", "").trim().split("\\s+")) {
                if (pair.contains("=")) {
                    intent.putExtra(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
                }
            }
            @SuppressWarnings("unchecked")
            Activity activity = Robolectric.buildActivity((Class<Activity>) cls, intent).setup().get();
            Host.settle();
            Thread.sleep(3000);
            Host.settle();
            View root = activity.getWindow().getDecorView();
            List<String> texts = new ArrayList<>();
            Host.texts(root, texts);
            System.out.println("== " + cls.getName() + " shows:");
            for (String text : texts) {
                System.out.println(text);
            }
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            String png = System.getProperty("png", "target/screen.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("== picture: " + png);
        } finally {
            server.stop();
        }
    }
}
