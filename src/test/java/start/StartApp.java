package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendStub;

import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app as Android would (GSMApp from the manifest, then the launcher activity) against the
 * backend stand-in, and saves the screen to target/start/screen.png and its texts to target/start/texts.txt.
 * Not a test: run it with `mvn -q test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * With NATIVE graphics on the class, draw() paints real pixels into the bitmap.
     */
    @Test
    public void start() throws Exception {
        BackendStub backend = new BackendStub(0, Path.of("stubs/backend/data"));
        System.setProperty("gsm.backend.url", backend.url());
        // Google sign-in requests go to the stub as well, under its oauth2/v4/ path.
        System.setProperty("gsm.google.url", backend.url() + "oauth2/v4/");
        try {
            Application app = RuntimeEnvironment.getApplication();
            // The activity the manifest marks as launcher.
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity activity = launch(intent);
            // A launcher that hands over to another activity and finishes is followed.
            Intent next = shadowOf(activity).getNextStartedActivity();
            // Only one hand-over is followed.
            if (activity.isFinishing() && next != null) activity = launch(next);

            View root = activity.getWindow().getDecorView();
            // Needs a laid-out decor view; a zero width or height makes createBitmap throw.
            Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(screen));
            Path out = Files.createDirectories(Path.of("target/start"));
            try (OutputStream png = Files.newOutputStream(out.resolve("screen.png"))) {
                // PNG is lossless, so the quality argument has no effect.
                screen.compress(Bitmap.CompressFormat.PNG, 100, png);
            }
            List<String> texts = new ArrayList<>();
            collectTexts(root, texts);
            Files.write(out.resolve("texts.txt"), texts);
            System.out.println(activity.getClass().getName() + " shows:\n  " + String.join("\n  ", texts));
        } finally {
            // Runs even when launching fails, so the stub never outlives the run.
            backend.stop();
        }
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        // The intent must name an explicit component; a class that is not an Activity fails
        // asSubclass.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Runs posted work so the screen is complete before it is drawn.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static void collectTexts(View view, List<String> texts) {
        // isShown also checks ancestors, so a hidden view's subtree is skipped as a whole.
        if (!view.isShown()) return;
        // Empty texts are left out; texts are listed in depth-first view order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
