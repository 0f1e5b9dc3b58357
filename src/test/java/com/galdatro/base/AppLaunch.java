/*
 * Runs as a plain Java program: main hands the class to JUnit, and the Robolectric runner gives
 * the single test an emulated Android environment with native graphics, so drawing yields real
 * pixels. The test starts the stub backend first so the app's stored server URL points at it, then
 * calls the push-token callback and builds the splash screen. It idles the main looper until the
 * splash asks to start another screen, builds that screen from the recorded intent, dumps its
 * visible views as an indented tree and renders it at 1080 by 1920.
 */
package com.galdatro.base;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galdatro.base.service.MFirebaseMessagingService;
import com.galdatro.base.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start: starts the stub backend, delivers a push token as FCM would, launches SplashActivity
 * as the launcher would, follows it to the screen it opens, prints that screen's view tree and
 * writes it as a PNG (the path in app.screenshot, else target/app.png). Run with
 * "mvn test-compile exec:exec".
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLaunch {

    public static void main(String[] args) {
        // An optional first argument overrides the output path through the same system property
        // the test reads later.
        if (args.length > 0) {
            System.setProperty("app.screenshot", args[0]);
        }
        Result result = new JUnitCore().run(AppLaunch.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        // The exit status is 0 only when the test passed, so a shell or build step can check it.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        System.out.println("Backend: " + TestSupport.backend().url());
        Robolectric.buildService(MFirebaseMessagingService.class).create().get().onNewToken("launch-push-token");
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Robolectric only records a started intent and does not launch it, so the test polls for
        // the intent and then builds the activity itself.
        TestSupport.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity activity = TestSupport.open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        print(root, "");
        // Measuring and laying out by hand gives the tree a fixed phone-sized frame. Without this
        // step the views would keep zero size and draw nothing.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        String path = System.getProperty("app.screenshot", "target/app.png");
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + path);
    }

    private static void print(View view, String indent) {
        // A view that is not visible is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A view without an id would make getResourceEntryName fail, so the name is looked up only
        // when an id is set.
        String id = view.getId() != View.NO_ID ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        String hint = view instanceof TextView && ((TextView) view).getHint() != null ? " hint=\"" + ((TextView) view).getHint() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text + hint);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
